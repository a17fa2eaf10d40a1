/*
 * Holds a process-wide AtomicInteger that starts at Integer.MAX_VALUE - 10000, which is
 * 2147473647, so threads can update it without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class IdGenerator {
    @NotNull
    public static final AtomicInteger counter = new AtomicInteger(Integer.MAX_VALUE - 10000);
}
