/*
 * Decides whether automatic event logging may run. It returns false when this class or
 * AttributionChecker is flagged as crashing, when the SDK is restricted or disabled, or when the
 * attribution lookup throws. Otherwise it returns whether the cached lookup found anything.
 * AUTOMATICALLY_LOGGED_EVENTS lists three event names.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.content.Context;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

public final class ThirdPartyEventGate {
    @NotNull
    public static final ThirdPartyEventGate INSTANCE = new ThirdPartyEventGate();
    @NotNull
    public static final Set<String> AUTOMATICALLY_LOGGED_EVENTS = SetUtils.setOf(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

    public static final boolean isEnabled() {
        if (CrashShieldHandler.isObjectCrashing(ThirdPartyEventGate.class)) {
            return false;
        }
        try {
            // The restriction and SDK-disabled checks come first, so the attribution lookup never
            // runs in those cases.
            if (FacebookSdk.isRestricted(FacebookSdk.getApplicationContext()) || FeatureFlags.isSdkDisabled()) {
                return false;
            }
            if (CrashShieldHandler.isObjectCrashing(AttributionChecker.class)) {
                return false;
            }
            boolean available;
            try {
                // The lookup result is cached after the first check.
                if (AttributionChecker.available == null) {
                    Context context = FacebookSdk.getApplicationContext();
                    AttributionChecker.available = AttributionChecker.INSTANCE.resolve(context) != null;
                }
                Boolean cached = AttributionChecker.available;
                // A cache that is still null after this block counts as unavailable.
                available = cached != null ? cached : false;
            } catch (Throwable th) {
                // A failing lookup is reported and treated as unavailable. Because the assignment
                // never happens, the cache stays null and the next call tries again.
                CrashShieldHandler.handleThrowable(th, AttributionChecker.class);
                available = false;
            }
            return available;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(th, ThirdPartyEventGate.class);
            return false;
        }
    }
}
