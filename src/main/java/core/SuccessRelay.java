package core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Passes a task's result on to the caller's TaskCompletionSource. */
public final class SuccessRelay implements OnSuccessListener {
    public final int kind;
    public final TaskCompletionSource source;

    public SuccessRelay(int kind, TaskCompletionSource source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public void onSuccess(Object result) {
        source.setResult(result);
    }
}
