/*
 * A stateless singleton Event: any two Overview instances are equal, the hash code is a fixed
 * constant, and toString returns "Overview".
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class Overview extends Event {
    @NotNull
    public static final Overview INSTANCE = new Overview();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Overview)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 988200378;
    }

    @NotNull
    @Override
    public final String toString() {
        return "Overview";
    }
}
