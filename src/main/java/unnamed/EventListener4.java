/*
 * A callback interface that receives a RumViewInfo for each event.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EventListener4 {
    void onEvent(@NotNull RumViewInfo rumViewInfo);
}
