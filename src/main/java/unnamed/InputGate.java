/*
 * Contract for a gate that reports whether a Size2 fits and whether it is enabled.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface InputGate {
    boolean fits(@NotNull Size2 size2);

    boolean isEnabled();
}
