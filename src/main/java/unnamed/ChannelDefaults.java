/*
 * Holds the shared default buffer size for channels, read from the
 * kotlinx.coroutines.channels.defaultBuffer system property with 64 and the bounds given.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ChannelDefaults<E>
extends Channel<E>,
SelectClauseObject<E> {
    @NotNull
    public static final Defaults DEFAULTS = Defaults.INSTANCE;

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();
        public static final int defaultBuffer = (int) MiscUtils.getLongProperty("kotlinx.coroutines.channels.defaultBuffer", 64, 1, 2147483646);
    }
}
