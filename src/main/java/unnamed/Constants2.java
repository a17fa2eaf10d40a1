/*
 * Holds two shared constants: the integer 0 and a Constraints value with every bound set to zero.
 */
package unnamed;

import androidx.compose.ui.unit.ConstraintsKt;

public final class Constants2 {
    public static final long DEFAULT_CONSTRAINTS;
    public static final int ZERO_INT;

    static {
        ZERO_INT = 0;
        DEFAULT_CONSTRAINTS = ConstraintsKt.Constraints(0, 0, 0, 0);
    }
}
