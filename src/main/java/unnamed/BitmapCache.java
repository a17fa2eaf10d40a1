/*
 * Contract for a bitmap cache keyed by BitmapCache2.CacheKey: store a bitmap with metadata and its
 * byte size, look it up, and trim by memory level.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface BitmapCache {
    void store(@NotNull BitmapCache2.CacheKey key, @NotNull Bitmap bitmap, @NotNull Map<String, ? extends Object> metadata, int bytes);

    BitmapCache2.CacheValue get(@NotNull BitmapCache2.CacheKey key);

    void trimMemory(int level);
}
