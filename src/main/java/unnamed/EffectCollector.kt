package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns view-model effects into navigation calls.
 */
class EffectCollector(
    private val navigator: AppNavigator,
) : FlowCollector<AddChildrenViewModel.Effect> {
    override suspend fun emit(value: AddChildrenViewModel.Effect) {
        when (value) {
            is AddChildrenViewModel.Effect.OpenSettings -> {
                // Opens the app's own permission page.
                navigator.openSettings(openAppPermissionPage = true)
            }
        }
    }

}
