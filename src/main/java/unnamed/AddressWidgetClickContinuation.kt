package unnamed

import kotlinx.coroutines.flow.first

internal suspend fun ChatViewModel.onAddressWidgetClick(click: AddressClickEvent) {
    // Nothing is sent when no account is logged in, or when the account has no address.
    carealot.observeAccount().first()?.let { account ->
        val addressBTO = account.address ?: return

        // Any other AddressClickEvent subtype throws ClassCastException here.
        val parentId = (click as AddressClickEvent.ConfirmAddress).parentId
        chatBotHelper.handleInput(
            ChatReply.AddressReply(
                parentId = parentId,
                conversationId = conversationId,
                careOf = addressBTO.careOf,
                address = addressBTO.address,
                zip = addressBTO.zip,
                city = addressBTO.city,
                regionCode = addressBTO.regionCode
            )
        )
    }
}
