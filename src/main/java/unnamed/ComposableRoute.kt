/*
 * Navigation destination content that reads the listing view model's state on each call and passes
 * the starting point, children tab and selected tab to ClinicTabs, along with handlers built on
 * the same view model.
 */
package unnamed

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry

internal class ComposableRoute(
    private val stateHolder: State<PatientListingViewModel.State>,
    private val viewModel: PatientListingViewModel
)
{
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry)
    {
        // Reading stateHolder.value during composition makes this recompose on state changes, and
        // each recomposition builds new handler objects.
        ClinicTabs(
            patient = stateHolder.value.startingPoint,
            children = stateHolder.value.childrenTab,
            target = stateHolder.value.selectedTab,
            ActionHandler(viewModel), SearchToolbarSideEffect(viewModel),
            ClearSelectionSideEffect(viewModel), DisableFilterSideEffect(viewModel),
        );
    }
}
