package unnamed

import android.content.Intent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Resolves the intents the main activity is started with: an intent of the app's own (its push
 * types, its settings scheme, its https links) whose link names the profile opens the profile; one
 * whose link resolves to a client action goes, on the
 * main dispatcher, to the first of the activity's client action handlers that can handle it; any
 * other intent goes to the chat SDK. Opening the activity with a notification's intent first clears
 * the SDK's notifications it stands for.
 */
class IntentActionResolver(
    private val uriHandler: UriHandler,
    private val carealot: CarealotApi,
    private val clientActionContext: ClientActionContext,
    private val mainDispatcher: CoroutineDispatcher,
) {
    val appLinkState = AppLinkState()
    val navigator get() = clientActionContext.navigator
    private val notificationCanceller = NotificationCanceller(clientActionContext.activity)

    fun handleIntent(intent: Intent) {
        notificationCanceller.cancelNotifications(intent)
        if (!uriHandler.handleIntent(intent)) {
            carealot.handleIntent(intent)
            return
        }
        val target = uriHandler.resolveTarget(intent.data)
        if (target is DeepLinkTarget.Category) uriHandler.resolveInfo(intent.data)?.let { appLinkState.send(AppLink.Selected(it.categoryId)) }
        if (target is DeepLinkTarget.Profile) (navigator as? AppNavigator)?.openProfile()
        if (target !is DeepLinkTarget.Action) return
        val handler = clientActionContext.clientActionIntentHandlers.firstOrNull { it.canHandle(target.action) } ?: return
        CoroutineScope(mainDispatcher).launch {
            handler.handleClientAction(clientActionContext.navigator, target)
        }
    }
}
