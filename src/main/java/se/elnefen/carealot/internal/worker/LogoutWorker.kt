/*
 * Background job that, once no session token is stored, asks the account API to delete this
 * device's registration by its stored device ID. It reports success when that call succeeds and
 * asks WorkManager to retry when it fails.
 */
package se.elnefen.carealot.internal.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import unnamed.PushSubscriptionManager
import unnamed.Result2
import unnamed.SessionService
import unnamed.koin

public class LogoutWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    private val session: Lazy<SessionService> = koin.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)
    private val logoutService: Lazy<PushSubscriptionManager> = koin.inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    override suspend fun doWork(): ListenableWorker.Result {
        // Nothing to remove while a session is present
        if (session.value.sessionStore.currentToken() != null) return ListenableWorker.Result.success()

        val manager = logoutService.value
        val id = manager.deviceIdStorage.getDeviceId()
        // A Failure result returns retry, so WorkManager runs the job again later and the
        // signed-out check is repeated on each attempt.
        return when (manager.accountApi.deleteDevice(id)) {
            is Result2.Success -> ListenableWorker.Result.success()
            is Result2.Failure -> ListenableWorker.Result.retry()
        }
    }
}
