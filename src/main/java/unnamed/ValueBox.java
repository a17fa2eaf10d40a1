/*
 * Mutable, serializable holder of one value whose toString prints the value, or null when unset.
 */
package unnamed;

import java.io.Serializable;

public final class ValueBox <T> implements Serializable {
    public T value;

    @Override
    public final String toString() {
        return String.valueOf(value);
    }
}
