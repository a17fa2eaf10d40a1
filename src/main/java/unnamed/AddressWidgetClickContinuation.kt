package unnamed

internal suspend fun ChatViewModel.onAddressWidgetClick(click: AddressClickEvent) {
    // Nothing is sent when no account is logged in.
    accountRepository.store.loggedInAccount.value?.let { account ->
        val addressBTO = account.address

        // Any other AddressClickEvent subtype throws ClassCastException here.
        val parentId = (click as AddressClickEvent.ConfirmAddress).parentId
        chatBotRepository.respond(
            reply = ChatReply.AddressReply(
                parentId = parentId,
                conversationId = conversationId,
                lastName = addressBTO.lastName,
                pnr = addressBTO.pnr,
                street = addressBTO.street,
                city = addressBTO.city,
                postalCode = addressBTO.postalCode
            )
        )
    }
}
