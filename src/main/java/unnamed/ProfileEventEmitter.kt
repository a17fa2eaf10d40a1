package unnamed

class ProfileEventEmitter(
    val profileSyncHost: ProfileWidgetViewHolder,
    val sessionProvider: ChatMessageState,
) : (UiChildProfile) -> Unit {
    /**
     * Each call sends one ProfileInputReply to the widget message. Conversation and parent id are
     * read from the message at send time, not at construction.
     */
    override fun invoke(profile: UiChildProfile) {
        profileSyncHost.listener.sendReply(
            ChatReply.ProfileInputReply(
                conversationId = sessionProvider.conversationId,
                profileId = profile.profileId,
                parentId = sessionProvider.id,
                profileName = profile.name,
            ),
        )
    }
}
