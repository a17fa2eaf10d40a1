/*
 * Zero-argument lambda that reads the clock's current nano time on each invoke and returns
 * MiscUtils.isSpecified of that value.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LazyInvoker extends Lambda implements Function0 {

    public final NanoClock clock;

    public LazyInvoker(NanoClock clock) {
        super(0);
        this.clock = clock;
    }

    @Override
    public final Object invoke() {
        return MiscUtils.isSpecified(clock.nanoTime());
    }

}
