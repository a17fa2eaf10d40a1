/*
 * Receives an analytics event with its parameters; neither may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface EventCallback {
    public void onEvent(@NotNull AnalyticsEvent event, @NotNull EventParameters parameters);
}
