/*
 * Holds two independent atomic counters, each starting at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class Counters {
    public final AtomicInteger first = new AtomicInteger();
    public final AtomicInteger second = new AtomicInteger();
}
