/*
 * Catalog of feature toggles, each built once in the static initializer from a key, a title, a
 * description and a boolean, then grouped into three sets. allToggles holds all nineteen,
 * listingToggles all but enablePremiumHealth and the braze_test toggle, and brazeTest only the
 * braze_test toggle. That toggle has no field of its own and is reachable only through those sets.
 * provider is the only static field that is not final.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

import org.jetbrains.annotations.NotNull;

public final class FeatureToggles {

    /**
     * Seventeen toggles; enablePremiumHealth and braze_test are left out, so a new toggle must be
     * added here separately from allToggles when it belongs to listing.
     */
    @NotNull
    public static final Set<FeatureToggle> listingToggles;

    /**
     * The app's toggle values as the chat SDK reads them; set once in Application.onCreate.
     */
    public static FeatureTogglesProvider provider;

    /**
     * A one-element set holding the toggle keyed braze_test.
     */
    @NotNull
    public static final Set<FeatureToggle> brazeTest;

    /**
     * Its key, enable_contact_my_clinic_release, carries a suffix the field name lacks.
     */
    @NotNull
    public static final FeatureToggle contactMyClinic;

    @NotNull
    public static final FeatureToggle enableFilterOfCategories;

    @NotNull
    public static final FeatureToggle enableIcbt;

    @NotNull
    public static final FeatureToggle enableKollarnaBridge;

    @NotNull
    public static final FeatureToggle enableListingListeningMode;

    @NotNull
    public static final FeatureToggle enablePremiumHealth;

    @NotNull
    public static final FeatureToggle enableVaccinations20;

    @NotNull
    public static final FeatureToggle exerciseVideo;

    /**
     * Keyed new_enlist_flow_release, with a suffix the field name lacks.
     */
    @NotNull
    public static final FeatureToggle newEnlistFlow;

    /**
     * Keyed new_my_health, without the ui part of the field name.
     */
    @NotNull
    public static final FeatureToggle newMyHealthUi;

    /**
     * The key says require, not requires: urgent_care_require_listing_wall.
     */
    @NotNull
    public static final FeatureToggle urgentCareRequiresListingWall;

    @NotNull
    public static final FeatureToggle webBasedFaq;

    static {
        // Each toggle is kept in a local as well as a field so the sets at the end can be built
        // from the locals. The final boolean is true only for clinicPdfFormListing,
        // enablePremiumHealth, enableKollarnaBridge, enableFilterOfCategories and
        // urgentCareRequiresListingWall.
        FeatureToggle featureToggle = new FeatureToggle("enable_vaccinations_2_0", "Enable Vaccinations 2.0", "Toggle to enable Vaccinations 2.0 in the app", false);
        enableVaccinations20 = featureToggle;
        // automate1177Listing is declared below this block; Java allows assigning a static field
        // by simple name before its declaration, though reading it here would not compile.
        FeatureToggle featureToggle2 = new FeatureToggle("automate_1177_listing", "Automate 1177 listing", "Automates the Listing wall 1177 enlisting flow when enabled", false);
        automate1177Listing = featureToggle2;
        FeatureToggle featureToggle3 = new FeatureToggle("clinic_pdf_form_listing", "Clinic form listing", "List patient to clinic by sending in a prefilled form", true);
        clinicPdfFormListing = featureToggle3;
        FeatureToggle featureToggle4 = new FeatureToggle("new_enlist_flow_release", "New enlist flow", "Enables refactored patient listing flow", false);
        newEnlistFlow = featureToggle4;
        FeatureToggle featureToggle5 = new FeatureToggle("add_child_flow", "Add child pop-up", "Enables new add child flow in listing", false);
        addChildFlow = featureToggle5;
        FeatureToggle featureToggle6 = new FeatureToggle("soft_listing_wall", "Soft listing wall", "Check patients listing status and clinic category config before patient starts a conversation", false);
        softListingWall = featureToggle6;
        FeatureToggle featureToggle7 = new FeatureToggle("enable_premium_health", "Enable Premium Health", "Enable Premium Health functionality", true);
        enablePremiumHealth = featureToggle7;
        FeatureToggle featureToggle8 = new FeatureToggle("enable_kollarna_bridge", "Enable Kollarna bridge", "Enable Kollarna bridge, that web can communicate with our SDK", true);
        enableKollarnaBridge = featureToggle8;
        FeatureToggle featureToggle9 = new FeatureToggle("enable_icbt", "Enable ICBT", "Enable ICBT in settings", false);
        enableIcbt = featureToggle9;
        FeatureToggle featureToggle10 = new FeatureToggle("enable_filter_of_categories", "Enable filter of categories", "Enable filter of categories based on application language", true);
        enableFilterOfCategories = featureToggle10;
        FeatureToggle featureToggle11 = new FeatureToggle("enable_listing_listening_mode", "Enable listing listening mode", "Enable listing listening mode", false);
        enableListingListeningMode = featureToggle11;
        FeatureToggle featureToggle12 = new FeatureToggle("urgent_care_require_listing_wall", "Require listing wall to use urgent care features", "Require listing wall to use urgent care features", true);
        urgentCareRequiresListingWall = featureToggle12;
        FeatureToggle featureToggle13 = new FeatureToggle("type_ahead", "Enable search of categories", "Enable search of categories based on user query", false);
        typeAhead = featureToggle13;
        FeatureToggle featureToggle14 = new FeatureToggle("new_my_health", "Enable new my health ui", "Updates the ui of the my health tab", false);
        newMyHealthUi = featureToggle14;
        FeatureToggle featureToggle15 = new FeatureToggle("type_ahead_ab", "Enable A/B test for typeahead", "Enable A/B test for typeahead", false);
        // Keyed type_ahead_ab and stored in typeAheadAbTest.
        typeAheadAbTest = featureToggle15;
        FeatureToggle featureToggle16 = new FeatureToggle("web_based_faq", "Enable web based FAQ", "Frequently asked questions opens our FreshDesk page instead of local content", false);
        webBasedFaq = featureToggle16;
        FeatureToggle featureToggle17 = new FeatureToggle("exercise_video", "Enable exercise video", "Enable exercise video screen in premium health", false);
        exerciseVideo = featureToggle17;
        FeatureToggle featureToggle18 = new FeatureToggle("enable_contact_my_clinic_release", "Contact my clinic", "Enable contact my clinic feature", false);
        contactMyClinic = featureToggle18;
        FeatureToggle featureToggle19 = new FeatureToggle("braze_test", "Braze test", "Braze test", false);
        // The braze_test toggle goes only into brazeTest and allToggles.
        brazeTest = SetsKt.setOf(featureToggle19);
        // The sets reference every local above, so they must stay after the last toggle is
        // created; arguments follow creation order except that automate1177Listing precedes
        // enableVaccinations20.
        listingToggles = SetsKt.setOf(featureToggle2, featureToggle, featureToggle3, featureToggle4, featureToggle5, featureToggle6, featureToggle8, featureToggle9, featureToggle10, featureToggle11, featureToggle12, featureToggle13, featureToggle14, featureToggle15, featureToggle16, featureToggle17, featureToggle18);
        allToggles = SetsKt.setOf(featureToggle2, featureToggle, featureToggle3, featureToggle4, featureToggle5, featureToggle6, featureToggle7, featureToggle8, featureToggle9, featureToggle10, featureToggle11, featureToggle12, featureToggle13, featureToggle14, featureToggle15, featureToggle16, featureToggle17, featureToggle18, featureToggle19);
    }

    @NotNull
    public static final FeatureToggle automate1177Listing;
    @NotNull
    public static final FeatureToggle clinicPdfFormListing;
    @NotNull
    public static final FeatureToggle addChildFlow;
    @NotNull
    public static final FeatureToggle softListingWall;
    @NotNull
    public static final FeatureToggle typeAhead;
    @NotNull
    public static final FeatureToggle typeAheadAbTest;
    /**
     * Holds all nineteen toggles, including enablePremiumHealth and braze_test.
     */
    @NotNull
    public static final Set<FeatureToggle> allToggles;
}
