package core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Passes a task's failure on to the caller's TaskCompletionSource. */
public final class FailureRelay implements OnFailureListener {
    public final int kind;
    public final TaskCompletionSource source;

    public FailureRelay(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onFailure(Exception e) {
        source.setException(e);
    }
}
