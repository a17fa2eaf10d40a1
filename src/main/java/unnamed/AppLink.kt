package unnamed

/**
 * An app link the main activity has resolved, for the home screen to act on: a selected care
 * category (its id), or a conversation to open.
 */
sealed class AppLink {
    data class Selected(val code: Int) : AppLink()
    data class Reset(val id: String, val isNew: Boolean) : AppLink()
}
