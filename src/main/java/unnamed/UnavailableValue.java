/*
 * Guava Supplier whose get always throws IllegalStateException and never returns.
 */
package unnamed;

import com.google.common.base.Supplier;

public final class UnavailableValue implements Supplier {
    @Override
    public final Object get() {
        throw new IllegalStateException();
    }
}
