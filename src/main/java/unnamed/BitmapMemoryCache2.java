/*
 * Keeps bitmaps per key only through weak references, so the cache never keeps a bitmap alive on
 * its own. Each key maps to a list of entries sorted by descending size key. get returns the first
 * entry whose bitmap is still reachable, and set inserts or replaces entries in that order. get
 * and set share one call counter, and every 11th call since the last sweep runs cleanUp, which
 * drops collected entries and empty keys; trimMemory can also force the sweep. get, set and
 * trimMemory are synchronized on the instance.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class BitmapMemoryCache2 implements WeakBitmapCache {
    @NotNull
    public final LinkedHashMap<ImageMemoryCache.Key, ArrayList<CacheEntry>> cache = new LinkedHashMap<>();
    /**
     * Counts get and set calls since the last sweep; with the post-increment check, calls that see
     * 0 to 9 pass, and the one that sees 10 triggers cleanUp, which resets it to 0.
     */
    public int putCount;

    public static final class CacheEntry {
        public final int identityHash;
        @NotNull
        public final WeakReference<Bitmap> bitmapRef;
        @NotNull
        public final Map<String, Object> extras;
        /**
         * Ordering key within one key's list; larger values sort first.
         */
        public final int sizeKey;

        public CacheEntry(int identityHash, @NotNull WeakReference<Bitmap> bitmapRef, @NotNull Map<String, ?> extras, int sizeKey) {
            this.identityHash = identityHash;
            this.bitmapRef = bitmapRef;
            this.extras = (Map<String, Object>) extras;
            this.sizeKey = sizeKey;
        }
    }

    @Override
    public synchronized final ImageMemoryCache.Value get(@NotNull ImageMemoryCache.Key key) {
        ArrayList<CacheEntry> entries = cache.get(key);
        if (entries == null)
            return null;

        ImageMemoryCache.Value v = null;

        // Walks in list order, so the live bitmap with the largest size key wins; cleared
        // references are skipped here but stay in the list until cleanUp.
        for (CacheEntry iterator : entries) {
            final Bitmap b = iterator.bitmapRef.get();
            final ImageMemoryCache.Value result = (b != null) ? new ImageMemoryCache.Value(b, iterator.extras) : null;
            if (result != null) {
                v = result;
                break;
            }
        }

        if (putCount++ >= 10)
            cleanUp();

        return v;
    }

    @Override
    public synchronized final void set(@NotNull ImageMemoryCache.Key key, @NotNull Bitmap bitmap, @NotNull Map<String, ?> extras, int sizeKey) {
        ArrayList<CacheEntry> candidates = cache.get(key);
        if (candidates == null) {
            ArrayList<CacheEntry> newList = new ArrayList<>();
            cache.put(key, newList);
            candidates = newList;
        }
        final ArrayList<CacheEntry> list = candidates;
        final int identityHash = System.identityHashCode(bitmap);
        final CacheEntry newEntry = new CacheEntry(identityHash, new WeakReference<>(bitmap), extras, sizeKey);
        final int size = list.size();
        int pos;
        // Entries stay sorted by descending size key
        for (pos = 0; pos < size; pos++) {
            final CacheEntry cacheEntry = list.get(pos);
            // Stops at the first entry whose size key is not larger than the new one. Only that
            // entry is compared for the same bitmap, by identity hash and reference; if it matches
            // it is replaced, otherwise the new entry goes in before it. Example: keys [300, 200,
            // 100] and a new 200 for a different bitmap give [300, new 200, 200, 100].
            if (sizeKey < cacheEntry.sizeKey) {
                continue;
            } else if (!(cacheEntry.identityHash == identityHash && cacheEntry.bitmapRef.get() == bitmap)) {
                list.add(pos, newEntry);
            } else {
                list.set(pos, newEntry);
            }

            break;
        }
        // The loop ends without a break only when every existing key is larger or the list is
        // empty, so the entry goes at the end.
        if (pos == size) {
            list.add(newEntry);
        }
        if (putCount++ >= 10)
            cleanUp();
    }

    @Override
    public synchronized final void trimMemory(int level) {
        // Sweeps only for levels of at least 10, except level 20 exactly.
        if (level >= 10 && level != 20)
            cleanUp();
    }

    /**
     * Not synchronized itself; get, set and trimMemory hold the instance lock when they call it.
     */
    public final void cleanUp() {
        putCount = 0;
        final Iterator<ArrayList<CacheEntry>> iterator = cache.values().iterator();
        while (iterator.hasNext()) {
            final ArrayList<CacheEntry> entries = iterator.next();
            // A list with zero or one entry is kept only while that one bitmap is still alive.
            if (entries.size() <= 1) {
                final CacheEntry firstEntry = CollectionsHelper.firstOrNull(entries);

                final Bitmap b = firstEntry != null && firstEntry.bitmapRef != null ? firstEntry.bitmapRef.get() : null;
                if (b == null)
                    iterator.remove();

                continue;
            }

            // Drop entries whose bitmaps have been collected
            int removed = 0;
            for (int j = 0, size = entries.size(); j < size; j++) {
                // Each removal shifts later entries left, so original position j is read at j -
                // removed; for example, after clearing index 1 of four, original index 2 is read
                // at 1.
                final int index = j - removed;
                if (entries.get(index).bitmapRef.get() == null) {
                    entries.remove(index);
                    removed++;
                }
            }

            if (entries.isEmpty())
                iterator.remove();
        }
    }
}
