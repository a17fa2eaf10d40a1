package unnamed

/**
 * Home overview clicks that CareEvent has no event for: the promoted categories, the skin mole
 * promotion and the FAQ shortcut.
 */
sealed class OverviewEvent : AnalyticsEvent3 {
    data object PromotedCategoryClicked : OverviewEvent()

    data object PromotedCategoryClickedSecondary : OverviewEvent()

    data class PromotedSkinMoleClicked(val isControl: Boolean) : OverviewEvent()

    data object FaqClicked : OverviewEvent()
}
