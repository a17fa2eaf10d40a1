package unnamed

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import se.elnefen.carealot.internal.worker.LogoutWorker

/**
 * The chat SDK's background work: the logout worker (LogoutWorker) that removes the device's push
 * subscription once nobody is signed in. A logout schedules it, a sign-in cancels it.
 */
class WorkScheduler(private val context: Context) {

    fun scheduleLogout() {
        WorkManager.getInstance(context)
            .enqueueUniqueWork(LOGOUT_WORK, ExistingWorkPolicy.REPLACE, OneTimeWorkRequest.from(LogoutWorker::class.java))
    }

    fun cancel() {
        WorkManager.getInstance(context).cancelUniqueWork(LOGOUT_WORK)
    }

    companion object {
        const val LOGOUT_WORK = "carealot_logout_worker"
    }
}
