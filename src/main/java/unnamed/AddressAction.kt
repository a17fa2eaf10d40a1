/*
 * Two address actions: edit an address tied to a conversation and parent id, or confirm.
 */
package unnamed

sealed class AddressAction {
    data class EditAddress(@JvmField val conversationId: String, @JvmField val parentId: Int) : AddressAction()
    data object ConfirmAddress : AddressAction()
}
