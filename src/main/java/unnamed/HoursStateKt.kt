package unnamed

fun BannerManager.applyHoursState(hoursState: BusinessHours, analytics: Analytics) {
    val closedTimeInfo = hoursState.upcomingClosing()
    val closedTimeBanner = BannerManager.Banner.ClosedTime
    val almostClosedBanner = BannerManager.Banner.ClosingSoon

    // Closing soon is checked first, and each branch removes the other banner, so at most one
    // shows. The event is logged on every call that shows a banner.
    if (closedTimeInfo != null) {
        addBanner(almostClosedBanner)
        removeBanner(closedTimeBanner)
        analytics.logEvent(AnalyticsEvent.ClosingSoonBannerShown)
    } else if (!hoursState.businessHours.isOpen()) {
        addBanner(closedTimeBanner)
        removeBanner(almostClosedBanner)
        analytics.logEvent(AnalyticsEvent.ClosedBannerShown)
    } else {
        removeBanner(closedTimeBanner)
        removeBanner(almostClosedBanner)
    }
}
