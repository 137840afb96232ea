package rpc;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.grpc.Channel;
import io.grpc.MethodDescriptor;
import protos.AggregationResponseProto;

/**
 * Kind 9 opens a call of the method (second) on the channel its task gives; kind 8 turns the
 * aggregation responses into a map keyed by caller alias, using the alias map (second). A failed
 * input task fails the result with the same exception.
 */
public final class TaskContinuation implements Continuation {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskContinuation(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object then(Task task) {
        if (kind == 9) {
            return Tasks.forResult(((Channel) task.getResult()).newCall((MethodDescriptor) second));
        }
        Map aliases = (Map) second;
        HashMap result = new HashMap<>();
        for (Object response : (List) task.getResult()) {
            ((AggregationResponseProto) response).result.forEach((alias, value) -> result.put(aliases.get(alias), value));
        }
        return result;
    }
}
