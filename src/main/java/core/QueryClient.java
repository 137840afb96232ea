package core;

import app.tasks.DispatchTask;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;

import queue.WorkQueue;
import remote.RemoteStore;

/** The client behind one Firestore instance: its remote store and the queue its work runs on. */
public final class QueryClient {
    public final RemoteStore remote;
    public final WorkQueue queue;

    public QueryClient(RemoteStore remote, WorkQueue queue) {
        this.remote = remote;
        this.queue = queue;
    }

    /** Runs the aggregations over the query on the queue (DispatchTask kind 2 takes them as an ArrayList); the task gives the values by caller alias. */
    public Task runAggregateQuery(Query query, List aggregateFields) {
        TaskCompletionSource source = new TaskCompletionSource<>();
        queue.executor.execute(new DispatchTask(this, query, new ArrayList<>(aggregateFields), source, 2));
        return source.getTask();
    }
}
