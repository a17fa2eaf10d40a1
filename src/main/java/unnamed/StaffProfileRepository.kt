package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import se.elnefen.carealot.internal.data.models.StaffProfile

class StaffProfileRepository(
    private val accountApi: AccountApi,
    private val messageMapper: ChatMessageMapper,
) {
    /**
     * Insertion order is kept, and a profile fetched again replaces the one held under its id.
     */
    val profiles = LinkedHashSet<StaffProfile>()
    val profilesState = MutableStateFlow(emptyList<StaffProfile>())

    suspend fun loadStaffProfile(
        staffId: String,
        callback: (StaffProfile) -> Unit,
    ) {
        // The callback runs only on success; errors go to the shared handler instead.
        when (val result = fetchStaffProfile(staffId)) {
            is Result2.Success -> callback.invoke(result.value)
            is Result2.Failure -> CommonUtils.logException(result.error)
        }
    }

    /**
     * First match in insertion order, or null if that id was never fetched.
     */
    fun getCachedProfile(id: String) = profiles.firstOrNull { it.id == id }

    suspend fun fetchStaffProfile(staffId: String): Result2<StaffProfile> {
        return when (val result = accountApi.getStaffProfile(staffId)) {
            is Result2.Success -> {
                val profile = messageMapper.toStaffProfile(result.value)
                addStaffProfiles(listOf(profile))
                Result2.Success(profile)
            }

            is Result2.Failure -> result
        }
    }

    /**
     * Keeps the staff profiles a conversation list came with and publishes them.
     */
    fun addStaffProfiles(staffProfiles: List<StaffProfile>) {
        staffProfiles.forEach { profile -> profiles.removeAll { it.id == profile.id } }
        profiles.addAll(staffProfiles)
        pushStaffChanges()
    }

    /** Publishes the profiles held so far, in insertion order, to [profilesState]. */
    private fun pushStaffChanges() {
        profilesState.value = profiles.toList()
    }
}
