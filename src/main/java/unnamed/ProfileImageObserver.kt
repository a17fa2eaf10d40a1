/*
 * Collects account updates and, for a non-null account, finds the journal note's profile, maps it
 * to a profile image and writes that image into the view model's state; a null account is only
 * logged.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class ProfileImageObserver<T> constructor(private val viewModel: JournalNoteViewModel) : FlowCollector<CarealotAccount?> {

    override suspend fun emit(value: CarealotAccount?) {
        if (value == null) {
            Logger.error("Account was null")
            return
        } else {
            val modelMappers = viewModel.modelMappers
            val profile = value.findProfile(viewModel.journalNote.profileId)
            val profileData = profile.toProfileData()
            val profileImage = modelMappers.mapProfileImage(profileData)
            // A null mapped image leaves the image already in state unchanged.
            if (profileImage != null) {
                viewModel.mutableState.update { it.copy(profileImage = profileImage) }
            }
        }
    }

}
