/*
 * Reducer that replaces the state's profile buttons with the list given at construction.
 */
package unnamed

class ClinicListMapper(
    private val profileButtons: List<ProfileButtonData>
) : (ProfileState) -> ProfileState {
    override fun invoke(it: ProfileState): ProfileState {
        return it.copy(profileButtons = profileButtons)
    }
}
