package unnamed

/**
 * Remote config settings that are not on/off toggles of FeatureToggles: the comma-separated
 * category codes exempt from the listing wall, the order of the category search's headers, and
 * whether the bottom tabs are hidden.
 */
object FeatureKeys {
    val EXEMPT_CATEGORIES: FeatureValue<String> = FeatureValueImpl(
        "listing_exempt_categories",
        "Listing exempt categories",
        "Comma-separated category codes that never require listing",
        "",
    )

    val searchHeaderOrder: FeatureValue<String> = FeatureValueImpl(
        "search_header_order",
        "Search header order",
        "Comma-separated search headers in the order the category search lists them",
        "",
    )

    val tabsHidden: FeatureValue<Boolean> = FeatureValueImpl(
        "tabs_hidden",
        "Hide tabs",
        "Hides the bottom tab bar",
        false,
    )
}
