/*
 * Lazily provides one disk cache shared by the whole process for the image loader. The first
 * invoke builds a cache in a subdirectory of the context's cache directory and stores it in
 * DiskCacheHolder.instance. Later calls, from any builder, return that same instance.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import android.content.Context;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class LazyDiskCacheInitializer extends Lambda implements Function0 {
    public final ImageLoader.Builder builder;

    public LazyDiskCacheInitializer(final ImageLoader.Builder builder) {
        super(0);
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        final DiskCacheHolder holder = DiskCacheHolder.INSTANCE;
        final ImageLoader.Builder builder = this.builder;
        final Context context = builder.context;
        // Locking on the holder stops two concurrent first calls from each building a cache and
        // one overwriting the other.
        synchronized (holder) {
            RealDiskCache diskCache = DiskCacheHolder.instance;
            if (diskCache == null) {
                final DiskCache.Builder cacheBuilder = new DiskCache.Builder();
                // Only the first caller's context decides the directory, because later calls never
                // reach this branch.
                final File directory = FileHelpers.cacheSubdirectory(ContextHelpers.safeCacheDir(context));
                final String separator = FilePath.SEPARATOR;
                cacheBuilder.directory = FilePath.Companion.fromFile(directory);
                diskCache = cacheBuilder.build();
                DiskCacheHolder.instance = diskCache;
            }
            return diskCache;
        }
    }
}
