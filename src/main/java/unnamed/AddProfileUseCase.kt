package unnamed

import kotlinx.coroutines.CoroutineDispatcher

class AddProfileUseCase(
    private val clientCommonConfig: ClientCommonConfig,
    private val carealot: CarealotApi,
    userProfileManager: UserProfileManager,
    mainDispatcher: CoroutineDispatcher,
) {
    /**
     * Adds a new profile and binds the profile to the widget if [widget] is of type
     * [ScreenRoute.Widget].
     *
     * @param profileName Name of the profile.
     * @param widget Selected widget.
     */
    suspend fun execute(profileName: String, widget: ScreenRoute): Result {
        val result = carealot.addProfile(profileName)
        return when (result) {
            is ProfileResult.Success -> {
                clientCommonConfig.instrumentData()
                if (widget is ScreenRoute.Widget) {
                    // Binding runs only after a successful add and only for Widget routes; an
                    // exception from it propagates instead of returning ProfileAdded.
                    carealot.bindProfile(widgetId = widget.widgetId, profileId = result.profile.id)
                }
                Result.ProfileAdded(result.profile)
            }

            is ProfileResult.Failure ->
                Result.Error(
                    result.error,
                    result.validationError
                )
        }
    }

    /**
     * Outcome of execute: either the new profile or the failure details.
     */
    sealed class Result {
        data class Error(
            val error: Throwable,
            val validationError: ValidationError?,
        ) : Result()
        data class ProfileAdded(val profile: Profile) : Result()
    }
}
