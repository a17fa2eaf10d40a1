/*
 * Turns view model events into navigation: an OpenProfile event opens that patient profile, while
 * null and every other event are ignored.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class ListedProfilesEventCollector(private val navigator: AppNavigator2) : FlowCollector<ProfileUiEvent?> {
    override suspend fun emit(value: ProfileUiEvent?) {
        if (value is ProfileUiEvent.OpenProfile) {
            navigator.openPatientProfile(value.profileId)
        }
    }
}
