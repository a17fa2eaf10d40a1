/*
 * Holds one atomically updated boolean flag that starts false.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class ToggleState {

    @NotNull
    public final AtomicBoolean state = new AtomicBoolean(false);
}
