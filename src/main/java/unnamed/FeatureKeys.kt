package unnamed

/**
 * Remote config settings that are not on/off toggles of FeatureToggles: the comma-separated
 * category codes exempt from the listing wall, and whether the bottom tabs are hidden.
 */
object FeatureKeys {
    val EXEMPT_CATEGORIES: FeatureValue<String> = FeatureValueImpl(
        "listing_exempt_categories",
        "Listing exempt categories",
        "Comma-separated category codes that never require listing",
        "",
    )

    val tabsHidden: FeatureValue<Boolean> = FeatureValueImpl(
        "tabs_hidden",
        "Hide tabs",
        "Hides the bottom tab bar",
        false,
    )
}
