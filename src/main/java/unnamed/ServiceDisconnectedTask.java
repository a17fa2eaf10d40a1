/*
 * Runnable that reports a service disconnection to its callback as failure code 2 with a fixed
 * message.
 */
package unnamed;

public final class ServiceDisconnectedTask implements Runnable {
    public final ServiceCallback callback;

    public ServiceDisconnectedTask(ServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.notifyFailure(2, "Service disconnected");
    }
}
