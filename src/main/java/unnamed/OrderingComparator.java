/*
 * Closed range of comparable values plus a boolean two-argument compare test.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.ranges.ClosedRange;

public interface OrderingComparator<T extends Comparable<? super T>> extends ClosedRange<T> {
    boolean compare(@NotNull T obj, @NotNull T obj2);
}
