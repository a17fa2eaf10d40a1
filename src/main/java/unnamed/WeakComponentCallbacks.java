/*
 * Holds the loader only weakly, and every callback first checks that it is still reachable; once
 * it is not, dispose unregisters this object, shuts the connectivity monitor down and clears the
 * reference, so each later call ends in dispose returning early. start creates the monitor once,
 * and a factory-built monitor receives this object as its listener. All methods are synchronized
 * on this object, so state changes from different threads do not interleave.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards system memory callbacks to a weakly held loader and releases itself once the loader is gone.
 */
public final class WeakComponentCallbacks implements ComponentCallbacks2, ConnectivityMonitor.Listener {
    @NotNull
    public final WeakReference<BitmapLoader> ownerRef;
    public Context appContext;
    public boolean isDestroyed;
    /**
     * Starts true; afterwards holds the monitor's start result and each reported connectivity
     * value.
     */
    public boolean active;
    public ConnectivityMonitor engine;

    public WeakComponentCallbacks(@NotNull BitmapLoader engineHost) {
        this.ownerRef = new WeakReference<>(engineHost);
        this.active = true;
    }

    @Override
    public synchronized void onConnectivityChange(boolean isForeground) {
        boolean isResolved = this.ownerRef.get() != null;
        if (isResolved) {
            active = isForeground;
        } else {
            dispose();
        }
    }

    public synchronized void dispose() {
        // isDestroyed makes repeated calls return without repeating the teardown.
        if (isDestroyed) {
            return;
        }
        isDestroyed = true;
        // Unregistering happens only if appContext has been set.
        if (appContext != null) {
            appContext.unregisterComponentCallbacks(this);
        }
        if (engine != null) {
            engine.shutdown();
        }
        this.ownerRef.clear();
    }

    public synchronized void start() {
        BitmapLoader owner = ownerRef.get();
        boolean isResolved = owner != null;
        if (isResolved) {
            // A non-null monitor means start already ran, so further calls do nothing.
            if (this.engine == null) {
                boolean isEngineEnabled = owner.config.engineEnabled;
                // With engineEnabled the factory builds a monitor that reports to this object;
                // otherwise a WorkManagerBootstrap is used.
                ConnectivityMonitor engine = isEngineEnabled ? EngineFactory.create(owner.context, this) : new WorkManagerBootstrap();
                this.engine = engine;
                active = engine.start();
            }
        } else {
            dispose();
        }
    }

    @Override
    public synchronized void onConfigurationChanged(@NotNull Configuration newConfig) {
        boolean isResolved = ownerRef.get() != null;
        if (!isResolved) {
            dispose();
        }
    }

    @Override
    public synchronized void onLowMemory() {
        // Low memory is handled as the strongest trim level.
        onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE);
    }

    @Override
    public synchronized void onTrimMemory(int level) {
        BitmapLoader owner = ownerRef.get();
        boolean isResolved = owner != null;
        if (isResolved) {
            ConversationRepositoryRef<BitmapCache2> ref = owner.cache;
            // Either the cache reference or its value may be null, in which case the level is
            // dropped.
            if (ref != null) {
                BitmapCache2 bitmapCache = ref.getValue();
                if (bitmapCache != null) {
                    bitmapCache.trimMemory(level);
                }
            }
        } else {
            dispose();
        }
    }
}
