package unnamed

class ProfileEventEmitter(
    val profileSyncHost: ProfileSyncHost,
    val sessionProvider: SessionProvider,
) : (UserProfile) -> Unit {
    /**
     * Each call sends one ProfileInput. Content and local id are read from the session at send
     * time, not at construction.
     */
    override fun invoke(profile: UserProfile) {
        profileSyncHost.eventStore.sendReply(
            event = ProfileEvents.ProfileInput(
                content = sessionProvider.getContent(),
                profileId = profile.profileId,
                deviceId = sessionProvider.getLocalId(),
                displayName = profile.displayName,
            ),
        )
    }
}
