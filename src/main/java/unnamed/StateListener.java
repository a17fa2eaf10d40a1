/*
 * Callback contract with two methods: one switches an active flag, and the other receives
 * navigation events.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface StateListener {
    void setActive(boolean isActive);

    void onChanged(@NotNull NavigationEvent event);
}
