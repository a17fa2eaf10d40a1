/*
 * Adds the emergency-call banner a limited number of times, counting additions in shared
 * preferences and removing the banner once the stored count exceeds three.
 */
package unnamed

class EmergencyCallBannerInit(private val owner: BannerViewModel) {
    suspend fun run() {
        val dataStorage = owner.dataStorage
        val prefs = dataStorage.sharedPreferences()
        val key = "112_warning_show_count"
        val count = prefs.getInt(key, 0)
        // Example: a stored 3 passes, so the banner is added and 4 is saved; the next run reads 4
        // and removes the banner.
        if (count <= 3) {
            val bannerManager = owner.bannerManager
            val banner = EmergencyCallBanner.BANNER
            // The counter only advances when the banner is newly added, not on runs where it is
            // already present.
            if (!bannerManager.containsBannerType(banner)) {
                bannerManager.addBannerType(banner)
                val editor = dataStorage.sharedPreferences().edit()
                val currentCount = dataStorage.sharedPreferences().getInt(key, 0)
                editor.putInt(key, currentCount + 1)
                editor.apply()
            }
        } else {
            owner.bannerManager.removeBannerType(EmergencyCallBanner.BANNER)
        }
    }
}
