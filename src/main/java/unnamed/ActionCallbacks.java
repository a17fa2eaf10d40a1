/*
 * Receiver for user actions: three argument-free callbacks and three show requests that each pass
 * a string and a list, with consent adding a ConsentType and details adding an analytics event.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ActionCallbacks {
    void onCancel();

    void onDismiss();

    void onRefresh();

    void onShowConsent(@NotNull String str, @NotNull List list, @NotNull ConsentType consentType);

    void onShowDetails(
        @NotNull String str,
        @NotNull List<String> list,
        @NotNull ListingAnalyticsEvent listingAnalyticsEvent
    );

    void onShowItems(@NotNull String str, @NotNull List<String> list);
}
