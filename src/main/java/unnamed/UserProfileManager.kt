/*
 * Seeds a mutable flow with the stored selected_profile_id preference, or null if it is absent,
 * and exposes that flow read-only.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class UserProfileManager(val dataStorage: DataStorage) {
    val selectedProfileId = MutableStateFlow(
        dataStorage.preferences.getString("selected_profile_id", null)
    )

    val selectedProfile = selectedProfileId.asStateFlow()
}
