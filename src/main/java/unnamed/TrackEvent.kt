package unnamed

/**
 * Analytics events of the main screen's navigation.
 */
sealed class TrackEvent : AnalyticsEvent3 {
    data class NavigationAnalytics(val tabIndex: Int) : TrackEvent()
}
