/*
 * Wraps one boolean in an AtomicBoolean so threads can read and flip it atomically through the
 * shared final reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

public final class FlagHolder
{
    @NotNull
    public final AtomicBoolean enabled;

    public FlagHolder(boolean enabled)
    {
        this.enabled = new AtomicBoolean(enabled);
    }
}
