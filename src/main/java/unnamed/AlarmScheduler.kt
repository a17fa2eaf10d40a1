package unnamed

import android.app.AlarmManager
import android.content.Context

internal class AlarmScheduler(
    internal val context: Context,
    internal val carealotImpl: CarealotImpl,
    internal val dataStorage: SdkPreferences,
    val businessHoursService: BusinessHoursService
) {
    /**
     * The AlarmManager is looked up on first use, not when the scheduler is constructed.
     */
    internal val alarmManager by lazy { context.getSystemService(AlarmManager::class.java) }

    /**
     * Runs once the reminder flag is stored: the business hours go out again, so the banners read
     * the flag anew.
     */
    suspend fun onBusinessHoursReminderSet() {
        businessHoursService.onReminderSet()
    }
}
