/*
 * A no-argument callback whose behaviour depends on kind. Kind 0 evicts the payload PathProducer's
 * entry from the shared cache and returns Unit. Any other kind returns a message that names the
 * path of the payload file.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.io.File;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CacheEntryTask extends Lambda implements Function0 {
    public final int kind;
    public final Object payload;

    public CacheEntryTask(int selector, Object value) {
        super(0);
        this.kind = selector;
        this.payload = value;
    }

    public final Object invoke() {
        switch ((int) this.kind) {
            case 0:
                // Removal happens while holding PathProducer.LOCK, so it cannot interleave with
                // code that synchronizes on the same lock around the cache; the key comes from the
                // lazily resolved path.
                CoroutineBuilders lock = PathProducer.LOCK;
                PathProducer producer = (PathProducer) this.payload;
                synchronized (lock) {
                    PathProducer.CACHE.remove(((OkioPath) producer.lazyPath.getValue()).path.toCacheKey());
                }
                return Unit.INSTANCE;
            default:
                // Locale.US keeps the formatted text independent of the device locale.
                Locale locale = Locale.US;
                return String.format(locale, "Unable to read data from file: %s", ((File) this.payload).getPath());
        }
    }
}
