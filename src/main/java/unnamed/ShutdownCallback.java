/*
 * Listens for connection changes and tells the monitor's delegate it was disconnected when the
 * state turns false.
 */
package unnamed;

public final class ShutdownCallback implements ConnectionMonitor.Listener {

    public final ConnectionMonitor owner;

    public ShutdownCallback(ConnectionMonitor monitor) {
        this.owner = monitor;
    }

    @Override // unnamed.ConnectionMonitor.Listener
    public final void onChanged(boolean z) {
        ConnectionMonitor monitor = this.owner;
        if (!z) {
            monitor.delegateProvider.get().onDisconnected();
        } else {
            // A true state only null-checks the monitor.
            monitor.getClass();
        }
    }
}
