/*
 * Listener with an enabled flag; its code and variant hooks default to no-ops.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ConsentListener {
    void setEnabled(boolean isEnabled);
    boolean isEnabled();
    default void onCodeUpdated(@NotNull ConsentCode code) {}
    default void onVariantUpdated(@NotNull ConsentVariant variant) {}
}
