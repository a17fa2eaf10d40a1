/*
 * A cache layer that only writes: lookup always returns null, each loaded bitmap is stored in the
 * wrapped BitmapCache with its computed size, and trim requests are ignored.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class BitmapCacheListener implements BitmapCacheLayer {
    @NotNull
    public final BitmapCache bitmapCache;

    public BitmapCacheListener(@NotNull BitmapCache bitmapCache) {
        super();
        this.bitmapCache = bitmapCache;
    }

    @Override
    public BitmapCache2.CacheValue lookup(@NotNull BitmapCache2.CacheKey key) {
        return null;
    }

    @Override
    public void onBitmapLoaded(
            @NotNull BitmapCache2.CacheKey key,
            @NotNull Bitmap bitmap,
            @NotNull Map<String, ? extends Object> metadata
    ) {
        // The size from BitmapSizes.sizeOf is passed to store along with the key, bitmap and
        // metadata.
        int size = BitmapSizes.sizeOf(bitmap);
        this.bitmapCache.store(key, bitmap, metadata, size);
    }

    /**
     * Any trim level is ignored here.
     */
    @Override
    public void onTrimLevel(int level) {
    }
}
