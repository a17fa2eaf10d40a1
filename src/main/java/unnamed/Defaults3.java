/*
 * Exposes the single shared Holder instance as the interface constant DEFAULT.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Defaults3 {
    @NotNull
    public static final Holder DEFAULT = Holder.INSTANCE;

    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
    }
}
