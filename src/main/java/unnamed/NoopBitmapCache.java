/*
 * BitmapCache that keeps nothing: stores are dropped and trimming does nothing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class NoopBitmapCache implements BitmapCache {
   @Override
   public void store(
           @NotNull BitmapCache2.CacheKey key,
           @NotNull Bitmap bitmap,
           @NotNull Map<String, ? extends Object> extras,
           int byteCount) {
   }

   @Override
   public BitmapCache2.CacheValue get(@NotNull BitmapCache2.CacheKey key) {
      // Every lookup misses, even right after a store with the same key.
      return null;
   }

   @Override
   public void trimMemory(int level) {
   }
}
