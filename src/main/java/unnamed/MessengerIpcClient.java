/*
 * Process-wide IPC client built lazily through getInstance, holding the application context and a
 * one-thread scheduled executor. Requests pass through sendRequest, which queues them on the
 * current IpcConnection. When that connection rejects a request, it is replaced by a fresh
 * connection that takes the request instead. The caller receives the result from the request's own
 * completion source.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

public final class MessengerIpcClient {
    public static MessengerIpcClient instance;
    public IpcConnection connection = new IpcConnection(this);
    public int counter = 1;
    public final Context context;
    public final ScheduledExecutorService executor;
    public MessengerIpcClient(Context context, ScheduledExecutorService scheduledExecutorService) {
        this.executor = scheduledExecutorService;
        // Keeps the application context rather than the caller's, so an activity passed to
        // getInstance is not held by the singleton.
        this.context = context.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the existing instance regardless
     * of the context they pass.
     */
    public static synchronized MessengerIpcClient getInstance(Context context) {
        MessengerIpcClient messengerIpcClient;
        synchronized (MessengerIpcClient.class) {
            if (instance == null) {
                // One worker thread, named through NamedThreadFactory; the unconfigurable wrapper
                // stops callers from changing the pool's settings.
                instance = new MessengerIpcClient(context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient"))));
            }
            messengerIpcClient = instance;
        }
        return messengerIpcClient;
    }

    /**
     * Synchronized so the check-and-replace of connection cannot interleave between threads.
     */
    public final synchronized RequestResult sendRequest(IpcRequest request) {
        // Level 3 is Log.DEBUG; the string is only built when that level is enabled.
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            Log.d("MessengerIpcClient", "Queueing ".concat(request.toString()));
        }
        // The current connection refused the request, so start a new one.
        if (!this.connection.enqueue(request)) {
            IpcConnection newConnection = new IpcConnection(this);
            this.connection = newConnection;
            newConnection.enqueue(request);
        }
        // Returned at once; the caller waits on it for completion.
        return request.completionSource.result;
    }
}
