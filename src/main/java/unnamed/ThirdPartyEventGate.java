package unnamed;

import android.content.Context;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class ThirdPartyEventGate {
    @NotNull
    public static final ThirdPartyEventGate INSTANCE = new ThirdPartyEventGate();
    @NotNull
    public static final Set<String> AUTOMATICALLY_LOGGED_EVENTS = SetUtils.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean isEnabled() {
        if (ErrorReporter.isDisabled(ThirdPartyEventGate.class)) {
            return false;
        }
        try {
            if (AppContextProvider.isRestricted(AppContextProvider.getContext()) || FeatureFlags.isSdkDisabled()) {
                return false;
            }
            if (ErrorReporter.isDisabled(AttributionChecker.class)) {
                return false;
            }
            boolean available;
            try {
                // The lookup result is cached after the first check.
                if (AttributionChecker.available == null) {
                    Context context = AppContextProvider.getContext();
                    AttributionChecker.available = AttributionChecker.INSTANCE.resolve(context) != null;
                }
                Boolean cached = AttributionChecker.available;
                available = cached != null ? cached : false;
            } catch (Throwable th) {
                ErrorReporter.handleError(th, AttributionChecker.class);
                available = false;
            }
            return available;
        } catch (Throwable th) {
            ErrorReporter.handleError(th, ThirdPartyEventGate.class);
            return false;
        }
    }
}
