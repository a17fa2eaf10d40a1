/*
 * Fetches the Firebase Messaging token, stores it on the push service and registers the current
 * account if present; exceptions are logged and returned as a failed Result.
 */
package unnamed

import kotlin.Result
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.push.PushMessageService

internal suspend fun PushInitFirebaseCoroutine(service: PushMessageService): Result<Unit> {
    return runCatching {
        val fcm = FirebaseMessaging.getInstance()
        val task = fcm.token

        val token = task.await()

        // A null or empty token, or an unsuccessful task, ends the block as a success without
        // storing anything.
        if (token.isNullOrEmpty() || !task.isSuccessful) {
            return@runCatching
        }
        service.pushToken = token
        val currentMe: AccountEntity? = service.accountRepository.accountFlow.value
        if (currentMe != null) {
            service.register(currentMe)
        }
    }.onFailure {
        Logger.logException(it)
    }
}
