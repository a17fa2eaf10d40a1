/*
 * Builds a DelegateLastClassLoader over the path s with classLoader as its parent; that loader
 * prefers classes on its own path over the parent's.
 */
package unnamed;

import dalvik.system.DelegateLastClassLoader;

public final class ClassLoaderFactory
{
    public static DelegateLastClassLoader create(final ClassLoader classLoader, final String s) {
        return new DelegateLastClassLoader(s, classLoader);
    }
}
