/*
 * Groups the activity, navigator and set of client action handlers that client actions use.
 */
package unnamed

import android.app.Activity

class ClientActionContext(
    val activity: Activity,
    val navigator: Navigator,
    clientActionIntentHandlers: Set<ClientAction>,
) {
    val clientActionIntentHandlers: Set<ClientAction> = clientActionIntentHandlers
}
