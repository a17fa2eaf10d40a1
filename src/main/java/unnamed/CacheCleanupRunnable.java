/*
 * Deletes the cache files for every key in EventCache's registry, and does nothing when CrashGuard
 * has disabled EventCache or reading the registry throws.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class CacheCleanupRunnable implements Runnable {
    @Override
    public final void run() {
        HashSet<String> hashSet = new HashSet<>();
        String tag = EventCache.TAG;
        Set<CacheEntry> entries = null;
        if (!CrashGuard.isDisabled(EventCache.class)) {
            try {
                entries = EventCache.registry.getEntries();
            } catch (Throwable e) {
                CrashGuard.handleThrowable(e, EventCache.class);
            }
        }
        if (entries == null) {
            return;
        }
        // Keys go through a set first, so a key shared by several entries is deleted once.
        for (CacheEntry entry : entries) {
            hashSet.add(entry.key);
        }
        for (String key : hashSet) {
            CacheFiles.delete(key, true);
        }
    }
}
