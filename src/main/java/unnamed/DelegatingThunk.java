/*
 * Zero-argument lambda that, depending on kind, runs a wrapped function, computes through a lazily
 * held target, or builds a message that names the target.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

public final class DelegatingThunk extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public DelegatingThunk(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    // kind selects how the captured target is turned into the result
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((Function0) this.target).invoke();
            case 1:
                // getValue initializes the lazy on first access, while compute runs again on every
                // invoke.
                return ((LazyTarget) ((LazyHost) this.target).lazyTarget.getValue()).compute();
            case 2:
                // The message embeds the Runnable's toString.
                return "Dropped scheduled item in LoggingScheduledThreadPoolExecutor queue: " + ((Runnable) this.target);
            default:
                {
                    // Any kind other than 0, 1 or 2 ends up here; Locale.US fixes the formatting
                    // whatever the device locale is, and target is the single format argument.
                    Locale locale = Locale.US;
                    return Formatting.format(new Object[]{this.target}, 1, locale,
                            "RumEventMapper: the returned mapped object was not the same instance as the original object. This event will be dropped: %s",
                            "format(locale, this, *args)");
                }
        }
    }
}
