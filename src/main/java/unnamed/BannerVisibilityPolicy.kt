/*
 * Chooses the maintenance warning from how near the window's start is: the early warning inside an
 * hour but beyond six minutes, the soon warning inside six minutes, and neither otherwise. Each
 * branch adds at most one and removes the other, so the two never show together.
 */
package unnamed

internal object BannerVisibilityPolicy {

    fun applyTo(
        maintenance: AvailabilityState.Maintenance,
        bannerManager: BannerManager
    ) {
        when {
            maintenance.startsWithinAnHour() && !maintenance.startsWithinSixMinutes() -> {
                bannerManager.addBanner(BannerManager.Banner.MaintenanceEarlyWarning)
                bannerManager.removeBanner(BannerManager.Banner.MaintenanceSoonWarning)
            }
            maintenance.startsWithinSixMinutes() -> {
                bannerManager.removeBanner(BannerManager.Banner.MaintenanceEarlyWarning)
                bannerManager.addBanner(BannerManager.Banner.MaintenanceSoonWarning)
            }
            else -> {
                bannerManager.removeBanner(BannerManager.Banner.MaintenanceEarlyWarning)
                bannerManager.removeBanner(BannerManager.Banner.MaintenanceSoonWarning)
            }
        }
    }
}
