/*
 * Collects view-model effects and turns them into navigation; Close, the one case handled, calls
 * the navigator's openSettings with option set to true.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class EffectCollector(
    private val navigator: AppNavigator2,
) : FlowCollector<OverviewAddChildrenDialogViewModel.Effect> {
    override suspend fun emit(value: OverviewAddChildrenDialogViewModel.Effect) {
        when (value) {
            is OverviewAddChildrenDialogViewModel.Effect.Close -> {
                // Opens the add-children screen as opened from the pop-up.
                navigator.openSettings(option = true)
            }
        }
    }

}
