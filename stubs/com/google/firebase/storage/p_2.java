// Stand-in for the Firestore channel's call listener, shipped under this name in the storage package: starts the call and completes the source.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

import io.grpc.ClientCall;
import remote.RpcChannel;

/** When the call is open, sends the request and completes source with all responses, or with the failure. */
public final class p_2 implements OnCompleteListener {
    private final TaskCompletionSource source;
    private final Object request;

    public p_2(RpcChannel channel, TaskCompletionSource source, Object request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public void onComplete(Task task) {
        if (!task.isSuccessful()) {
            source.setException(task.getException());
            return;
        }
        ArrayList<Object> responses = new ArrayList<>();
        ClientCall call = (ClientCall) task.getResult();
        call.start(new ClientCall.Listener() {
            @Override
            public void onMessage(Object message) {
                responses.add(message);
            }

            @Override
            public void onClose(Exception error) {
                if (error == null) {
                    source.setResult(responses);
                } else {
                    source.setException(error);
                }
            }
        });
        call.sendMessage(request);
        call.halfClose();
    }
}
