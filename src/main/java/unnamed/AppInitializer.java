/*
 * Keeps one process-wide instance built around the application context. It reads Initializer class
 * names from bundle keys whose value equals a string resource and runs each one through
 * doInitialize. doInitialize builds a class with its no-argument constructor and recursively
 * initializes each class in its dependencies() list before calling create. The result is cached in
 * initialized, so a class whose create has returned is not created again. A per-run set holds the
 * classes on the current recursion path, and that set is how dependency cycles are detected.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.annotation.NonNull;
import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

// Discovers components listed in a bundle and initializes them, dependencies first
public final class AppInitializer {
    // Double-checked locking singleton
    public static volatile AppInitializer instance;
    @NonNull
    public final Context appContext;
    @NonNull
    public final HashSet discovered;
    @NonNull
    public final HashMap initialized;

    public static final Object LOCK = new Object();

    public AppInitializer(@NonNull Context context) {
        appContext = context.getApplicationContext();
        discovered = new HashSet();
        initialized = new HashMap();
    }

    @NonNull
    public static AppInitializer getInstance(@NonNull Context context) {
        // Only the first caller's context is used; later calls return the existing instance
        // whatever context they pass.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects the component classes whose bundle value matches the marker string, then initializes them
    public final void discoverFromBundle(Bundle bundle) {
        String resourceString = appContext.getString(2131951667);
        if (bundle == null) {
            return;
        }
        // Tracks classes whose initialization is in progress; one set is shared by every top-level
        // doInitialize call in this run.
        HashSet set = new HashSet();
        try {
            Iterator iterator = bundle.keySet().iterator();
            while (iterator.hasNext()) {
                String name = (String) iterator.next();
                if (resourceString.equals(bundle.getString(name, null))) {
                    Class clazz = Class.forName(name);
                    // Classes that don't implement Initializer are ignored. An unknown
                    // class name aborts discovery with StartupException.
                    if (Initializer.class.isAssignableFrom(clazz)) {
                        discovered.add(clazz);
                    }
                }
            }
        } catch (ClassNotFoundException e) {
            throw new StartupException(e);
        }
        Iterator setIterator = discovered.iterator();
        while (setIterator.hasNext()) {
            Class clazz = (Class) setIterator.next();
            doInitialize(clazz, set);
        }
    }

    @NonNull
    public final Object doInitialize(@NonNull Class clazz, @NonNull HashSet set) {
        boolean tagEnabled = TraceCompat.isEnabled();
        try {
            if (tagEnabled) {
                Trace.beginSection(clazz.getSimpleName());
            }
            // A class already on the recursion path means a cycle. For example, A depends on B and
            // B depends on A: doInitialize(A) adds A and recurses into B, which recurses into A
            // and fails here, and each enclosing try wraps the error in a StartupException.
            boolean contains = set.contains(clazz);
            if (contains) {
                throw new IllegalStateException("Cannot initialize " + clazz.getName() + ". Cycle detected.");
            }
            if (!initialized.containsKey(clazz)) {
                set.add(clazz);
                try {
                    Constructor declaredConstructor = clazz.getDeclaredConstructor(new Class[0]);
                    Initializer component = (Initializer) declaredConstructor.newInstance(new Object[0]);
                    List list = component.dependencies();
                    if (!list.isEmpty()) {
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            Class clazz2 = (Class) iterator.next();
                            if (!initialized.containsKey(clazz2)) {
                                doInitialize(clazz2, set);
                            }
                        }
                    }
                    Object obj = component.create(appContext);
                    // The class leaves the recursion path only after create returns; the result is
                    // then cached.
                    set.remove(clazz);
                    initialized.put(clazz, obj);
                    return obj;
                } catch (Throwable th) {
                    throw new StartupException(th);
                }
            }
            return initialized.get(clazz);
        } finally {
            Trace.endSection();
        }
    }
}
