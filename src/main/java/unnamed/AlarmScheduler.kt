package unnamed

import android.app.AlarmManager
import android.content.Context

internal class AlarmScheduler(
    private val context: Context,
    private val carealotImpl: SdkCore,
    private val dataStorage: SdkPreferences,
    val businessHoursService: BusinessHoursService
) {
    /**
     * The AlarmManager is looked up on first use, not when the scheduler is constructed.
     */
    private val alarmManager by lazy { context.getSystemService(AlarmManager::class.java) }
}
