/*
 * A single Runnable carries an integer selector and four untyped argument slots, and run() uses
 * the selector to carry out one of several unrelated jobs. The jobs are: writing a session's user
 * id, key data and rollout state to files; forwarding an error to a sink; building and sending a
 * Firestore aggregation request and relaying its outcome; rendering PDF pages into pixel buffers
 * posted to the main thread; forwarding to static helpers of camera and Flutter Firebase classes;
 * and, by default, scheduling a transport event through a named backend. All fields are final and
 * set only by the constructors, and what each slot holds depends entirely on kind.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.processing.DefaultSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.AggregateField;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.Q_2;
import com.google.firebase.storage.p_2;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import io.flutter.plugins.firebase.core.FlutterFirebaseCorePlugin;
import io.flutter.plugins.firebase.core.GeneratedAndroidFirebaseCore;
import io.flutter.plugins.firebase.firestore.FlutterFirebaseFirestorePlugin;
import io.flutter.plugins.firebase.firestore.GeneratedAndroidFirebaseFirestore;
import io.grpc.MethodDescriptor;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import backendimpl.DecoratingBackend;
import backends.Backend;
import callbacks.ScheduleCallback;
import channel.ErrorForwarder;
import core.FailureRelay;
import core.Query;
import core.QueryClient;
import core.SuccessRelay;
import core.Target;
import holders.Holder;
import jobs.PersistEventTask;
import marshalling.ProtoMarshaller;
import marshalling.ProtoMarshallers;
import persistence.EventStore;
import printing.PageRenderedTask;
import printing.PdfRasterizer;
import printing.RasterCompleteTask;
import protos.AggregationProto;
import protos.AggregationQueryProto;
import protos.AggregationRequestProto;
import protos.AggregationResponseProto;
import protos.AverageProto;
import protos.CountProto;
import protos.FieldReferenceProto;
import protos.FirestoreMethods;
import protos.QueryTargetProto;
import protos.StructuredQueryProto;
import protos.SumProto;
import queue.WorkQueue;
import remote.Datastore;
import remote.NetworkState;
import remote.RpcChannel;
import rpc.TaskContinuation;
import scheduling.EventScheduler;
import support.IoSupport;
import support.QuerySerializer;
import transport.Event;
import transport.EventContext;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch taken by run(): values 0 to 9 have their own cases, and any other value
     * falls to the default event-scheduling branch.
     */
    public final int kind;
    /**
     * Each slot is cast in run() to the type its kind expects, so a task built with mismatched
     * slots fails with ClassCastException only when it runs.
     */
    public final Object target;
    public final Object value;
    public final Object extra;
    public final Object payload;

    /**
     * Assigns the slots in the same order as the parameters: kind, target, value, extra, payload.
     */
    public DispatchTask(int kind, Object target, Object value, Object extra, Object payload) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * The argument order differs from the first constructor: payload comes third and is typed
     * List, extra fourth and kind last, so callers swapping extra and payload would break the
     * casts in run().
     */
    public DispatchTask(Object target, Object value, List payload, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Session metadata job: target is a holder whose second element is the store and whose
            // reference is the user id, value is the session id, extra the key data and payload
            // the rollouts list.
            case 0: {
                Holder metadata = (Holder) this.target;
                String sessionId = (String) this.value;
                Map keyData = (Map) this.extra;
                List rollouts = (List) this.payload;
                SessionMetadataStore store = (SessionMetadataStore) metadata.second;
                AtomicMarkableReference userId = (AtomicMarkableReference) metadata.reference;
                // The user id is written only when the reference is non-null; the mark bit of the
                // AtomicMarkableReference is not consulted here.
                if (userId.getReference() != null) {
                    store.writeUserId(sessionId, (String) userId.getReference());
                }
                // An empty key-data map writes nothing, leaving any existing key data for the
                // session as it was.
                if (!keyData.isEmpty()) {
                    store.writeKeyData(sessionId, keyData, false);
                }
                if (!rollouts.isEmpty()) {
                    // The rollout file is located per session under the name "rollouts-state".
                    File rolloutsFile = store.fileStore.getSessionFile(sessionId, "rollouts-state");
                    if (rollouts.isEmpty()) {
                        SessionMetadataStore.discardFile(rolloutsFile, "Rollout state is empty for session: " + sessionId);
                    } else {
                        BufferedWriter bufferedWriter = null;
                        try {
                            // Serialization runs before the file is opened, so a serialization
                            // error never truncates the file; either kind of failure then deletes
                            // the file so no partial state is left behind.
                            String serialized = SessionMetadataStore.serializeRollouts(rollouts);
                            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(rolloutsFile), SessionMetadataStore.CHARSET));
                            bufferedWriter.write(serialized);
                            bufferedWriter.flush();
                        } catch (Exception e) {
                            Log.w("FirebaseCrashlytics", "Error serializing rollouts state.", e);
                            SessionMetadataStore.deleteFile(rolloutsFile);
                        } finally {
                            // bufferedWriter is still null here when serialization threw before
                            // the writer was created.
                            IoSupport.closeQuietly(bufferedWriter, "Failed to close rollouts state file.");
                        }
                    }
                }
                return;
            }
            // The two string slots are passed as the error code and message, and payload is passed
            // unchanged as the details object.
            case 1:
                ((ErrorForwarder) this.target).sink.error((String) this.value, (String) this.extra, this.payload);
                return;
            case 2: {
                // Aggregation job: value is the query, payload the list of aggregate fields, and
                // extra the completion source that receives the final result or error.
                QueryClient client = (QueryClient) this.target;
                Query query = (Query) this.value;
                List aggregateFields = (List) this.payload;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.extra;
                NetworkState network = client.remote.state;
                Task task;
                // With the network disabled no request is built and the caller gets an UNAVAILABLE
                // failure straight away.
                if (network.networkEnabled) {
                    Datastore datastore = network.datastore;
                    QuerySerializer serializer = datastore.serializer;
                    Target queryTarget;
                    // The target is computed lazily and cached on the query.
                    synchronized (query) {
                        if (query.cachedTarget == null) {
                            query.cachedTarget = query.toTarget(query.ordering);
                        }
                        queryTarget = query.cachedTarget;
                    }
                    // The encoded target supplies both the structured query nested into the
                    // aggregation and the parent resource path set on the request.
                    QueryTargetProto encodedTarget = serializer.encodeQueryTarget(queryTarget);
                    // Maps the generated server-side aliases back to the caller's aliases.
                    HashMap aliasMap = new HashMap<>();
                    GeneratedMessageLite.Builder queryBuilder = AggregationQueryProto.newBuilder();
                    StructuredQueryProto structuredQuery = encodedTarget.getQuery();
                    // Protobuf-lite builders share their instance with previously built messages,
                    // so copyOnWrite must precede every setter on builder.instance or an earlier
                    // built message could be changed.
                    queryBuilder.copyOnWrite();
                    AggregationQueryProto.setQuery((AggregationQueryProto) queryBuilder.instance, structuredQuery);
                    ArrayList aggregations = new ArrayList<>();
                    HashSet aliases = new HashSet<>();
                    // Server aliases are numbered from 1 in order of first appearance, and skipped
                    // duplicates do not use up a number; for caller aliases [a, b, a, c] the map
                    // becomes aggregate_1→a, aggregate_2→b, aggregate_3→c.
                    int aliasIndex = 1;
                    for (AggregateField field : (ArrayList<AggregateField>) aggregateFields) {
                        String alias = field.alias;
                        if (aliases.contains(alias)) {
                            continue;
                        }
                        aliases.add(alias);
                        String serverAlias = "aggregate_" + aliasIndex;
                        aliasMap.put(serverAlias, alias);
                        GeneratedMessageLite.Builder aggregationBuilder = AggregationProto.newBuilder();
                        GeneratedMessageLite.Builder fieldBuilder = FieldReferenceProto.newBuilder();
                        // The field reference is built for every field, although only the sum and
                        // average branches attach it.
                        String fieldPath = field.getFieldPath();
                        fieldBuilder.copyOnWrite();
                        FieldReferenceProto.setFieldPath((FieldReferenceProto) fieldBuilder.instance, fieldPath);
                        FieldReferenceProto fieldReference = (FieldReferenceProto) fieldBuilder.build();
                        if (field instanceof AggregateField.CountAggregateField) {
                            CountProto count = CountProto.getDefaultInstance();
                            aggregationBuilder.copyOnWrite();
                            AggregationProto.setCount((AggregationProto) aggregationBuilder.instance, count);
                        } else if (field instanceof AggregateField.SumAggregateField) {
                            GeneratedMessageLite.Builder sumBuilder = SumProto.newBuilder();
                            sumBuilder.copyOnWrite();
                            SumProto.setField((SumProto) sumBuilder.instance, fieldReference);
                            SumProto sum = (SumProto) sumBuilder.build();
                            aggregationBuilder.copyOnWrite();
                            AggregationProto.setSum((AggregationProto) aggregationBuilder.instance, sum);
                        } else {
                            // Any other AggregateField subclass throws out of run() before a
                            // request is sent, so the caller's completion source is never
                            // completed.
                            if (!(field instanceof AggregateField.AverageAggregateField)) {
                                throw new RuntimeException("Unsupported aggregation");
                            }
                            GeneratedMessageLite.Builder averageBuilder = AverageProto.newBuilder();
                            averageBuilder.copyOnWrite();
                            AverageProto.setField((AverageProto) averageBuilder.instance, fieldReference);
                            AverageProto average = (AverageProto) averageBuilder.build();
                            aggregationBuilder.copyOnWrite();
                            AggregationProto.setAverage((AggregationProto) aggregationBuilder.instance, average);
                        }
                        aggregationBuilder.copyOnWrite();
                        AggregationProto.setAlias((AggregationProto) aggregationBuilder.instance, serverAlias);
                        aggregations.add((AggregationProto) aggregationBuilder.build());
                        aliasIndex++;
                    }
                    queryBuilder.copyOnWrite();
                    // All aggregations are added in one call after the loop, in the order of their
                    // server aliases.
                    AggregationQueryProto.addAggregations((AggregationQueryProto) queryBuilder.instance, aggregations);
                    AggregationQueryProto aggregationQuery = (AggregationQueryProto) queryBuilder.build();
                    GeneratedMessageLite.Builder requestBuilder = AggregationRequestProto.newBuilder();
                    String parent = encodedTarget.getParent();
                    requestBuilder.copyOnWrite();
                    AggregationRequestProto.setParent((AggregationRequestProto) requestBuilder.instance, parent);
                    requestBuilder.copyOnWrite();
                    AggregationRequestProto.setQuery((AggregationRequestProto) requestBuilder.instance, aggregationQuery);
                    RpcChannel channel = datastore.channel;
                    MethodDescriptor method = FirestoreMethods.runAggregationQuery;
                    // Lazily builds and caches the server-streaming method descriptor.
                    if (method == null) {
                        synchronized (FirestoreMethods.class) {
                            method = FirestoreMethods.runAggregationQuery;
                            if (method == null) {
                                MethodDescriptor.Builder builder = MethodDescriptor.newBuilder();
                                builder.type = MethodDescriptor.MethodType.SERVER_STREAMING;
                                builder.fullName = MethodDescriptor.generateFullMethodName("google.firestore.v1.Firestore", "RunAggregationQuery");
                                builder.sampled = true;
                                AggregationRequestProto requestPrototype = AggregationRequestProto.getDefaultInstance();
                                ExtensionRegistryLite registry = ProtoMarshallers.registry;
                                builder.requestMarshaller = new ProtoMarshaller(requestPrototype);
                                AggregationResponseProto responsePrototype = AggregationResponseProto.getDefaultInstance();
                                builder.responseMarshaller = new ProtoMarshaller(responsePrototype);
                                method = builder.build();
                                FirestoreMethods.runAggregationQuery = method;
                            }
                        }
                    }
                    AggregationRequestProto request = (AggregationRequestProto) requestBuilder.build();
                    // This source's task is continued with aliasMap on the datastore's worker
                    // executor; it is handed to the listener together with the channel and the
                    // built request.
                    TaskCompletionSource source = new TaskCompletionSource<>();
                    Holder channelHolder = channel.channelHolder;
                    ((Task) channelHolder.first).continueWithTask(((WorkQueue) channelHolder.second).executor, new TaskContinuation(9, channelHolder, method))
                            .addOnCompleteListener(channel.asyncQueue.executor, new p_2(channel, source, request));
                    task = source.getTask().continueWith(datastore.workerQueue.executor, new TaskContinuation(8, datastore, aliasMap));
                } else {
                    task = Tasks.forException(new FirebaseFirestoreException("Failed to get result from server.",
                            FirebaseFirestoreException.Code.UNAVAILABLE));
                }
                // Both the network-disabled failure and the remote path end here, so every outcome
                // that reaches this line is relayed to the caller's completion source.
                task.addOnSuccessListener(new SuccessRelay(0, taskCompletionSource)).addOnFailureListener(new FailureRelay(0, taskCompletionSource));
                return;
            }
            case 3:
                // Passes the four slots in declared order to a static helper.
                ImageCapture.f((ImageCapture) this.target, (ImageCapture.OutputFileOptions) this.value, (Executor) this.extra, (ImageCapture.OnImageSavedCallback) this.payload);
                return;
            case 4:
                // Passes target, value, extra and payload in that order, with extra as a map and
                // payload as a future completer.
                DefaultSurfaceProcessor.d((DefaultSurfaceProcessor) this.target, (DynamicRange) this.value, (Map) this.extra, (CallbackToFutureAdapter.Completer) this.payload);
                return;
            case 5:
                // Same argument layout as the previous case, but for the dual-surface processor.
                DualSurfaceProcessor.h((DualSurfaceProcessor) this.target, (DynamicRange) this.value, (Map) this.extra, (CallbackToFutureAdapter.Completer) this.payload);
                return;
            case 6: {
                // PDF job: value holds the document bytes, extra an optional list of page indices
                // and payload the scale factor.
                PdfRasterizer rasterizer = (PdfRasterizer) this.target;
                byte[] bytes = (byte[]) this.value;
                ArrayList pages = (ArrayList) this.extra;
                Double scale = (Double) this.payload;
                String error = null;
                File tempFile = null;
                FileInputStream fileInputStream = null;
                ParcelFileDescriptor descriptor = null;
                try {
                    // The bytes go to a temporary file in the cache directory because PdfRenderer
                    // reads from a seekable ParcelFileDescriptor rather than from an in-memory
                    // array.
                    tempFile = File.createTempFile("printing", null, rasterizer.context.getCacheDir());
                    FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                    fileOutputStream.write(bytes);
                    fileOutputStream.close();
                    fileInputStream = new FileInputStream(tempFile);
                    // The renderer gets a duplicate descriptor of its own, separate from the one
                    // held by fileInputStream.
                    descriptor = ParcelFileDescriptor.dup(fileInputStream.getFD());
                    PdfRenderer pdfRenderer = new PdfRenderer(descriptor);
                    // Deleting the file right after opening only unlinks its name; the open
                    // descriptors keep the content readable until they are closed.
                    if (!tempFile.delete()) {
                        Log.e("PDF", "Unable to delete temporary file");
                    }
                    // A null list renders every page in document order; otherwise only the listed
                    // indices are rendered, in list order, so [2, 0] renders the third page and
                    // then the first.
                    int pageCount = pages != null ? pages.size() : pdfRenderer.getPageCount();
                    for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
                        PdfRenderer.Page page = pdfRenderer.openPage(pages == null ? pageIndex : ((Integer) pages.get(pageIndex)).intValue());
                        // Sizes are truncated by the int cast: a 612 by 792 point page at scale
                        // 2.0 gives 1224 by 1584 pixels, and 595 points at scale 0.5 gives 297.
                        int width = (int) (page.getWidth() * scale);
                        int height = (int) (page.getHeight() * scale);
                        Matrix matrix = new Matrix();
                        matrix.setScale(scale.floatValue(), scale.floatValue());
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        page.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                        page.close();
                        // ARGB_8888 stores 4 bytes per pixel, so the buffer holds width × height ×
                        // 4 bytes; 1224 by 1584 pixels needs 7,755,264 bytes.
                        ByteBuffer buffer = ByteBuffer.allocate(width * 4 * height);
                        bitmap.copyPixelsToBuffer(buffer);
                        // The bitmap is recycled once its pixels are in the buffer, and only the
                        // buffer travels to the main thread.
                        bitmap.recycle();
                        // One message is posted per page, in page order, carrying the buffer
                        // together with its width and height.
                        new Handler(Looper.getMainLooper()).post(new PageRenderedTask(rasterizer, buffer, width, height));
                    }
                    pdfRenderer.close();
                    fileInputStream.close();
                } catch (IOException | SecurityException e) {
                    // PdfRenderer throws SecurityException for a file that needs a password.
                    e.printStackTrace();
                    error = e.getMessage();
                    // A failed open leaves the streams and the temp file to be released here.
                    Q_2.closeQuietly(descriptor);
                    Q_2.closeQuietly(fileInputStream);
                    if (tempFile != null) {
                        tempFile.delete();
                    }
                }
                // Posted after the page loop, or after a failed read. error is null on success
                // and holds the exception message on failure.
                new Handler(Looper.getMainLooper()).post(new RasterCompleteTask(rasterizer, error, 0));
                return;
            }
            case 7:
                // Unlike the other forwarding cases, extra is passed before value here: the
                // options first, then the app name, then the completion source.
                FlutterFirebaseCorePlugin.k((FlutterFirebaseCorePlugin) this.target, (GeneratedAndroidFirebaseCore.CoreFirebaseOptions) this.extra, (String) this.value, (TaskCompletionSource) this.payload);
                return;
            case 8:
                // Passes target, value, extra and payload in declared order.
                FlutterFirebaseFirestorePlugin.Q((GeneratedAndroidFirebaseFirestore.FirestorePigeonFirebaseApp) this.target, (String) this.value, (GeneratedAndroidFirebaseFirestore.Result) this.extra, (GeneratedAndroidFirebaseFirestore.PigeonGetOptions) this.payload);
                return;
            case 9:
                // Here payload is passed before extra: query, aggregate source, field list, then
                // the result callback.
                FlutterFirebaseFirestorePlugin.M((com.google.firebase.firestore.Query) this.target, (GeneratedAndroidFirebaseFirestore.AggregateSource) this.value, (List) this.payload, (GeneratedAndroidFirebaseFirestore.Result) this.extra);
                return;
            default: {
                // Event-scheduling job: value is the event context naming the backend, extra the
                // callback and payload the event.
                EventScheduler scheduler = (EventScheduler) this.target;
                EventContext context = (EventContext) this.value;
                String backendName = context.backendName;
                ScheduleCallback callback = (ScheduleCallback) this.extra;
                Event event = (Event) this.payload;
                Logger logger = EventScheduler.LOGGER;
                try {
                    Backend backend = scheduler.backendRegistry.get(backendName);
                    // An unregistered backend name reports an IllegalArgumentException to the
                    // callback, and the event is not persisted.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onComplete(new IllegalArgumentException(message));
                    } else {
                        // The backend is cast to DecoratingBackend; a different backend type
                        // throws ClassCastException, which the catch below reports to the
                        // callback.
                        Event decorated = ((DecoratingBackend) backend).decorate(event);
                        ((EventStore) scheduler.guard).runCriticalSection(new PersistEventTask(scheduler, 7, context, decorated));
                        callback.onComplete(null);
                    }
                } catch (Exception e) {
                    // Any exception from lookup, decoration, persistence or the success callback
                    // is logged and passed to the callback.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onComplete(e);
                }
                return;
            }
        }
    }

    /**
     * Fixes kind at 7 and stores the app name in value and the options in extra, matching the
     * casts in case 7 of run().
     */
    public DispatchTask(FlutterFirebaseCorePlugin flutterFirebaseCorePlugin, GeneratedAndroidFirebaseCore.CoreFirebaseOptions coreFirebaseOptions, String appName, TaskCompletionSource taskCompletionSource) {
        this.kind = 7;
        this.target = flutterFirebaseCorePlugin;
        this.extra = coreFirebaseOptions;
        this.value = appName;
        this.payload = taskCompletionSource;
    }
}
