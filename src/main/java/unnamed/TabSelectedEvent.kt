package unnamed

/**
 * Tracked when a bottom navigation tab is selected.
 */
sealed class TabSelectedEvent : AnalyticsEvent3 {
    data object Discover : TabSelectedEvent()

    data object Appointments : TabSelectedEvent()

    data object Favourite : TabSelectedEvent()
}
