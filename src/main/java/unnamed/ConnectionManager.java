/*
 * Keeps one BindingConnection per ConnectionKey in a map, with the map itself as the lock, so
 * several callers share a single service binding. bindService either creates and binds a new entry
 * or attaches the caller to an existing one, cancelling a queued handler message for that key, and
 * returns the entry's bound flag. The timeouts are fixed in the constructor, and the default
 * executor starts out null.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class ConnectionManager extends BaseDecoder {

   public final ApiAvailability apiAvailability;
   public final Context context;
   public final long connectTimeoutMs;
   public volatile Executor defaultExecutor;
   public final HashMap<ConnectionKey, BindingConnection> connections = new HashMap();
   public final long maxBindDurationMs;
   public volatile ConnectionHandler handler;


   public ConnectionManager(Context context, Looper looper) {
      super(2);
      ServiceConnectionHandler callback = new ServiceConnectionHandler(this);
      this.context = context.getApplicationContext();
      ConnectionHandler connectionHandler = new ConnectionHandler(looper, callback);
      Looper.getMainLooper();
      this.handler = connectionHandler;
      this.apiAvailability = ApiAvailability.getInstance();
      this.connectTimeoutMs = 5000L;
      this.maxBindDurationMs = 300000L;
      // The default executor starts as null, so a null executor argument is passed on to bind as
      // null unless defaultExecutor has since been assigned.
      this.defaultExecutor = null;
   }

   @Override
   public final boolean bindService(ConnectionKey key, ManagedServiceConnection connection, String callerName, Executor executor) {
      HashMap lock = this.connections;
      synchronized(lock) {
         BindingConnection binding = (BindingConnection)this.connections.get(key);
         if(executor == null) {
            executor = this.defaultExecutor;
         }

         StringBuilder message;
         if(binding == null) {
            binding = new BindingConnection(this, key);
            binding.callbacks.put(connection, connection);
            binding.bind(callerName, executor);
            this.connections.put(key, binding);
         } else {
            // Any queued message 0 for this key is removed from the handler before the existing
            // entry is reused.
            this.handler.removeMessages(0, key);
            // Registering the same connection object twice for one key is rejected with
            // IllegalStateException.
            if(binding.callbacks.containsKey(connection)) {
               message = new StringBuilder();
               message.append("Trying to bind a GmsServiceConnection that was already connected before.  config=");
               message.append(key.toString());
               throw new IllegalStateException(message.toString());
            }

            binding.callbacks.put(connection, connection);
            int state = binding.state;
            // In state 1 the new caller receives the cached component name and binder at once, and
            // state 2 starts binding again; in any other state the caller is only recorded.
            if(state == 1) {
               connection.onServiceConnected(binding.componentName, binding.binder);
            } else if(state == 2) {
               binding.bind(callerName, executor);
            }
         }

         boolean bound = binding.bound;
         return bound;
      }
   }
}
