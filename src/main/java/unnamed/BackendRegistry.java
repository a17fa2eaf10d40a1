/*
 * Resolves transport backends by name and caches each created backend, so repeated lookups return
 * the same instance. On a cache miss, the discovery helper reads the metadata of the
 * TransportBackendDiscovery service once and keeps the result. It maps each listed backend name to
 * a factory class and instantiates that class by reflection. The registry then calls the factory
 * with a creation context built from the shared clocks, config and the requested name. Missing
 * metadata, unknown names and reflection failures are logged and end as a null result rather than
 * an exception.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.BaseBundle;
import android.util.Log;

import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import java.lang.reflect.InvocationTargetException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class BackendRegistry implements BackendLookup {
   public final BackendRegistry.BackendDiscovery discovery;
   /**
    * Maps backend name to the created Converter; get fills it and returns the stored entry on
    * later calls.
    */
   public final HashMap backends = new HashMap();
   public final Settings2 creationContext;

   public BackendRegistry(Context applicationContext, Settings2 creationContext) {

      final BackendDiscovery discovery = new BackendDiscovery(applicationContext);
      this.discovery = discovery;
      this.creationContext = creationContext;
   }

   /**
    * Synchronized, so two threads missing the cache for the same name cannot both create a
    * backend. A null from discovery is not cached, so a later call for that name repeats the map
    * lookup and reflection.
    */
   @Override
   public final synchronized Converter get(String name) {
      if (this.backends.containsKey(name)) {
         return (Converter)this.backends.get(name);
      } else {
         final BackendDiscovery discovery = this.discovery;
         final BackendFactory factory = discovery.findBackend(name);
         if (factory == null) {
            return null;
         } else {
            Settings2 settings = this.creationContext;
            // Create the backend
            Converter backend = factory.create(new BackendCreationContext(settings.clock, settings.uptimeClock, settings.config, name));
            this.backends.put(name, backend);
            return backend;
         }
      }
   }

   public static final class BackendDiscovery {
        /**
         * Filled on the first findBackend call and kept for every later call, even when the
         * discovered map is empty.
         */
        public Map<String, String> backendNames = null;
        public final Context context;

        public BackendDiscovery(Context context) {
            this.context = context;
        }

        /** Returns the factory for the given backend name, or null if none can be created. */
        public final BackendFactory findBackend(String name) {
            if (this.backendNames == null) {
                this.backendNames = discoverBackendNames(context);
            }
            // The map points from a backend name to a factory class name, so the name passed in is
            // the key here.
            final String className = this.backendNames.get(name);
            if (className == null) {
                return null;
            }
            try {
                // Needs a no-argument constructor; asSubclass raises ClassCastException for a
                // class that is not a BackendFactory, and that exception is not among those caught
                // below.
                return (BackendFactory) Class.forName(className)
                        .asSubclass(BackendFactory.class)
                        .getDeclaredConstructor()
                        .newInstance();
            } catch (ClassNotFoundException e) {
                Log.w("BackendRegistry", "Class " + className + " is not found.", e);
            } catch (IllegalAccessException e) {
                Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            } catch (InstantiationException e) {
                Log.w("BackendRegistry", "Could not instantiate " + className + ".", e);
            } catch (NoSuchMethodException e) {
                Log.w("BackendRegistry", "Could not instantiate " + className, e);
            } catch (InvocationTargetException e) {
                Log.w("BackendRegistry", "Could not instantiate " + className, e);
            }
            return null;
        }

        private static Map<String, String> discoverBackendNames(Context context) {
            BaseBundle metadata = getMetadata(context);
            if (metadata == null) {
                Log.w(
                        "BackendRegistry",
                        "Could not retrieve metadata, returning empty list of transport"
                                + " backends.");
                // The returned empty map is stored in backendNames, so a missing metadata bundle
                // is not re-read on later lookups.
                return Collections.emptyMap();
            }

            Map<String, String> result = new HashMap<>();
            for (String key : metadata.keySet()) {
                Object rawValue = metadata.get(key);
                // Only string values under keys starting with backend: are used; the text after
                // those eight characters is taken as the factory class name.
                if (rawValue instanceof String && key.startsWith("backend:")) {
                    String backendName = key.substring(8);
                    // With limit -1, split keeps trailing empty pieces, and the emptiness check
                    // drops them. For example, key backend:a.Factory with value "x, y," maps x and
                    // y to a.Factory. A name listed under two keys keeps whichever key the loop
                    // visits last.
                    String[] names = ((String) rawValue).split(",", -1);
                    for (String name : names) {
                        name = name.trim();
                        if (!name.isEmpty()) {
                            result.put(name, backendName);
                        }
                    }
                }
            }
            return result;
        }

        /**
         * Returns null when there is no PackageManager, no service info, or the service component
         * is not found; the caller treats every null as "no backends".
         */
        private static BaseBundle getMetadata(Context context) {
            try {
                PackageManager pm = context.getPackageManager();
                if (pm == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.");
                    return null;
                }
                ServiceInfo info =
                        pm.getServiceInfo(
                                new ComponentName(context, TransportBackendDiscovery.class),
                                PackageManager.GET_META_DATA);
                if (info != null) {
                    return info.metaData;
                }
                Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.");
                return null;
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
                return null;
            }
        }
    }
}
