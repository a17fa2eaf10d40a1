/*
 * Immutable chat state holding a session-error flag, error text and action-bar data, all
 * defaulted.
 */
package unnamed

internal data class ChatStateData(
    val isSessionError: Boolean = false,
    val errorMessage: String = "",
    val actionBarData: ActionBarData = ActionBarData()
)
