/*
 * Binds to an Android service on behalf of one ServiceBindingKey and passes connection events on
 * to every ServiceConnection stored in callbacks. bind sets state to 3 and asks the manager's
 * ServiceBinder to bind with this object as the connection. If the bind succeeds, it posts a
 * delayed message 1, keyed by connectionKey, to the manager's handler; if it fails, it returns
 * state to 2 and unbinds. Both connection callbacks run under the lock on the manager's
 * connections map, cancel that pending message, record the binder and component, notify the
 * callbacks, and then set state to 1 or 2.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.Message;
import android.os.StrictMode;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class BindingConnection implements ServiceConnection, BindableConnection {

    public final ServiceBindingKey connectionKey;
    public final ConnectionManager connectionManager;
    public final HashMap callbacks = new HashMap();
    /**
     * Starts at 2. bind sets 3, onServiceConnected sets 1, and a failed bind or a disconnect
     * returns it to 2.
     */
    public int state = 2;
    public IBinder binder;
    public ComponentName componentName;
    /**
     * Holds the result of the last bindService call.
     */
    public boolean binding;

    public BindingConnection(ConnectionManager connectionManager, ServiceBindingKey key) {
        this.connectionManager = connectionManager;
        this.connectionKey = key;
    }

    public final void bind(String str, Executor executor) {
        this.state = 3;
        // The current VM policy is saved so the finally block can restore it, whatever bindService
        // does or throws.
        StrictMode.VmPolicy vmPolicy = StrictMode.getVmPolicy();
        // On API 31 and later, the policy is loosened with permitUnsafeIntentLaunch only for the
        // duration of the bind call.
        if (Build.VERSION.SDK_INT >= 31) {
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder(vmPolicy).permitUnsafeIntentLaunch().build());
        }
        try {
            ConnectionManager connectionManager = this.connectionManager;
            ServiceBinder apiAvailability = connectionManager.apiAvailability;
            Context context = connectionManager.context;
            boolean bound = apiAvailability.bindService(context, str, this.connectionKey.toBindTarget(context), this, 4225, executor);
            this.binding = bound;
            if (bound) {
                // Message what 1 with connectionKey as obj fires after maxBindDurationMs unless a
                // connection callback removes it first, using the same what and key.
                Message message = this.connectionManager.handler.obtainMessage(1, this.connectionKey);
                this.connectionManager.handler.sendMessageDelayed(message, this.connectionManager.maxBindDurationMs);
            } else {
                this.state = 2;
                try {
                    ConnectionManager manager = this.connectionManager;
                    // An IllegalArgumentException from this unbind after a failed bind is
                    // swallowed.
                    manager.apiAvailability.unbindService(manager.context, this);
                } catch (IllegalArgumentException unused) {
                }
            }
        } finally {
            StrictMode.setVmPolicy(vmPolicy);
        }
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        // A dead binding is handled exactly like a disconnect.
        onServiceDisconnected(componentName);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.connectionManager.connections) {
            this.connectionManager.handler.removeMessages(1, this.connectionKey);
            this.binder = iBinder;
            this.componentName = componentName;
            // Callbacks are notified while the lock is still held and before state becomes 1.
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.callbacks.values()) {
                connection.onServiceConnected(componentName, iBinder);
            }
            this.state = 1;
        }
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.connectionManager.connections) {
            this.connectionManager.handler.removeMessages(1, this.connectionKey);
            this.binder = null;
            this.componentName = componentName;
            for (ServiceConnection connection : (Collection<ServiceConnection>) this.callbacks.values()) {
                connection.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
