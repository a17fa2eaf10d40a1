package unnamed

class UserProfileManager(val dataStorage: DataStorage) {
    /**
     * The initial value is the stored selected_profile_id, or null if unset.
     */
    val selectedProfileId = CrashReporter.stateOf(
        dataStorage.preferences().getString("selected_profile_id", null)
    )

    val selectedProfile = FlowCollector.asReadOnly(selectedProfileId)
}
