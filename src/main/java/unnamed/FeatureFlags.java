/*
 * Declares the app's fixed feature toggles and looks up feature values. Each toggle is built once
 * in the static block with a key, a title, a description and a boolean, and allFlags gathers all
 * of them, including two that are kept only there. get() asks the registered providers and lets
 * the highest-priority one that can resolve the feature answer, and getString() fixes that lookup
 * to text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class FeatureFlags {


    @NotNull
    public static final FeatureToggle useLocalAssets;

    @NotNull
    public static final FeatureToggle chatFunctionV2;

    @NotNull
    public static final FeatureToggle ignoreForceUpdate;

    @NotNull
    public static final FeatureToggle booking;

    @NotNull
    public static final FeatureToggle initials;

    @NotNull
    public static final FeatureToggle emailVerification;

    @NotNull
    public static final FeatureToggle emailVerificationMandatory;

    @NotNull
    public static final FeatureToggle appsflyerDebugLogs;

    @NotNull
    public static final FeatureToggle callFunctionV3;

    @NotNull
    public static final FeatureToggle PRIMARY_TOGGLE;

    @NotNull
    public static final FeatureToggle SECONDARY_TOGGLE;

    @NotNull
    public static final FeatureToggle TERTIARY_TOGGLE;

    @NotNull
    public static final FeatureToggle QUATERNARY_TOGGLE;

    @NotNull
    public static final FeatureToggle QUINARY_TOGGLE;

    /**
     * Read-only set of all sixteen toggles; Kotlin's setOf keeps them in the order they are
     * listed.
     */
    @NotNull
    public static final Set<FeatureToggle> allFlags;

    /**
     * The providers that resolve feature values, added once in Application.onCreate.
     */
    @NotNull
    public static final List<Resolver> providers = new ArrayList<>();

    static {


        // Kept in a local, so it is reachable only through allFlags. It is the only toggle built
        // with true as its last argument.
        FeatureToggle smsOtp = new FeatureToggle("sms.otp.retriever", "SMS verification code retriever", "Enables automatic fetching of verification code from SMS into app", true);

        useLocalAssets = new FeatureToggle("use.local.assets", "Force use local assets", "We need it for new faq and other resources testing", false);

        chatFunctionV2 = new FeatureToggle("chat.function.v2", "Chat function v2", "We need to rewrite the chat function, which will not use Rx and ReactiveStore.", false);

        ignoreForceUpdate = new FeatureToggle("ignore.force_update", "Ignore app force update", "Sometimes we want to ignore app force update.", false);

        booking = new FeatureToggle("booking", "Booking mvp", "Enables the new booking mvp flow", false);

        initials = new FeatureToggle("initials", "Initials", "In case when staff doesn't have avatar we will display initials", false);

        // Also local, so it too is reachable only through allFlags.
        FeatureToggle photoPicker = new FeatureToggle("photo_picker", "Use Photo Picker", "Use new Android API - Photo Picker", false);


        emailVerification = new FeatureToggle("email_verification", "Email verification", "Enable email verification banner", false);

        emailVerificationMandatory = new FeatureToggle("email_verification_mandatory", "Email verification mandatory", "Enable mandatory email verification", false);

        appsflyerDebugLogs = new FeatureToggle("appsflyer_debug_logs", "Appsflyer debug logs", "Enables Appsflyer debug logs", false);

        callFunctionV3 = new FeatureToggle("call_function_v3", "Call v3", "We need to rewrite call function, which should support ConnectionService", false);


        // The five numbered toggles follow one pattern: a lowercase key, plus a title and a
        // description that differ only in the ordinal word, all built with false.
        PRIMARY_TOGGLE = new FeatureToggle("primary_toggle", "Primary toggle", "Chat SDK primary toggle", false);

        SECONDARY_TOGGLE = new FeatureToggle("secondary_toggle", "Secondary toggle", "Chat SDK secondary toggle", false);

        TERTIARY_TOGGLE = new FeatureToggle("tertiary_toggle", "Tertiary toggle", "Chat SDK tertiary toggle", false);

        QUATERNARY_TOGGLE = new FeatureToggle("quaternary_toggle", "Quaternary toggle", "Chat SDK quaternary toggle", false);

        QUINARY_TOGGLE = new FeatureToggle("quinary_toggle", "Quinary toggle", "Chat SDK quinary toggle", false);


        // A toggle is listed only if it appears in this array. One created above but left out here
        // still works through its field, yet it is missing from allFlags.
        allFlags = SetsKt.setOf(new FeatureToggle[]{booking, chatFunctionV2, ignoreForceUpdate, initials, photoPicker, smsOtp, useLocalAssets, emailVerification, emailVerificationMandatory, appsflyerDebugLogs, callFunctionV3, PRIMARY_TOGGLE, SECONDARY_TOGGLE, TERTIARY_TOGGLE, QUATERNARY_TOGGLE, QUINARY_TOGGLE});
    }

    /**
     * Of the providers that can resolve the feature, the one with the highest priority answers; on
     * equal priority the one added first. Null when none can.
     */
    public static <T> T get(@NotNull FeatureValue<T> feature) {
        // Linear scan over every provider: canResolve is asked first, and priorities are compared
        // only for providers that can resolve.
        Resolver best = null;
        for (Resolver provider : providers) {
            // Strict greater-than keeps the earlier provider on a tie. For example, priorities 1,
            // 5 and 5, all able to resolve, pick the second provider, and the third never replaces
            // it.
            if (provider.canResolve(feature) && (best == null || provider.getPriority() > best.getPriority())) {
                best = provider;
            }
        }
        // Returns null when no provider qualifies. Otherwise it returns whatever the chosen
        // provider's resolve gives, with no fallback to a lower-priority provider.
        return best == null ? null : best.resolve(feature);
    }

    /**
     * A text setting, resolved as get() resolves any feature.
     */
    public static String getString(@NotNull FeatureValue<String> feature) {
        // Only fixes T to String and has no lookup logic of its own.
        return get(feature);
    }
}
