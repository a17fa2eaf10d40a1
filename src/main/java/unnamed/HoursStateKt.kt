/*
 * Shows one of two business-hours banners and removes the other. The closing-soon banner wins when
 * findClosedTime returns a value; otherwise the closed banner shows if the hours report closed;
 * otherwise both are removed. Each shown banner also logs its analytics event.
 */
package unnamed

fun BannerManager.applyHoursState(hoursState: BusinessHoursReminder, analytics: Analytics) {
    val closedTimeInfo = hoursState.findClosedTime()
    val closedTimeBanner = BannerManager.Banner.BusinessHours
    val almostClosedBanner = BannerManager.Banner.ClosingSoon

    if (closedTimeInfo != null) {
        addBanner(almostClosedBanner)
        removeBanner(closedTimeBanner)
        analytics.trackEvent(Event.BusinessHoursClosingSoonPopUpShowed)
    } else if (hoursState.businessHours.isClosed()) {
        addBanner(closedTimeBanner)
        removeBanner(almostClosedBanner)
        analytics.trackEvent(Event.BusinessHoursClosedPopUpShowed)
    } else {
        removeBanner(closedTimeBanner)
        removeBanner(almostClosedBanner)
    }
}
