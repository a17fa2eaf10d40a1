/*
 * Shows the listed profiles from a Hilt view model and sends user actions back to it.
 * ListedProfiles collects the view model's state as Compose state and turns its one-off events
 * into navigation, then passes callbacks down. ProfileList renders the state dialog and a loading
 * container around a scrolling profile list. Actions are sent by launching in the view model's
 * scope, so they keep running even if this composition leaves.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

@Composable
fun ListedProfiles(
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    viewModel: ListedProfilesViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator()
) {
    val state by viewModel.state.collectAsState()

    // Keyed on the view model, so event collection restarts only when a different view model
    // instance is passed in, not on every recomposition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(ListedProfilesEventCollector(navigator))
    }

    ProfileList(
        state,
        imageLoader,
        onErrorDialogConfirmed = {
            viewModel.viewModelScope.launch {
                // Confirming the error dialog reloads the profiles through a Refresh action.
                viewModel.handleAction(ListedProfilesAction.Refresh)
            }
        },
        onProfileClick = { profile ->
            when (profile) {
                is DoctorProfile -> {
                    // Only doctor profiles become a PressedOnProfile action; a click on any other
                    // kind of profile sends nothing.
                    val action = ListedProfilesAction.PressedOnProfile(profile)
                    viewModel.viewModelScope.launch {
                        viewModel.handleAction(action)
                    }
                }

                else -> {
                    // do nothing profile is not a doctor
                }
            }
        },
        modifier = modifier,
    )
}

@Composable
fun ProfileList(
    state: ListedProfilesState,
    imageLoader: ImageLoader,
    onErrorDialogConfirmed: () -> Unit,
    onProfileClick: (ListenerContext) -> Unit,
    modifier: Modifier = Modifier
) {

    StateDialog(state.dialog, {}, onErrorDialogConfirmed)

    LoadingContainer(isLoading = state.isLoading) {
        // Top padding is added after the horizontal padding, so the list is inset on the left,
        // right and top but not at the bottom.
        profileList(
            profiles = state.profiles,
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = AppTheme.spacing.m)
                .padding(top = AppTheme.spacing.m),
            imageLoader = imageLoader,
            enabled = false,
            onProfileClick = onProfileClick,
            onAddChildClick = {},
        )
    }
}
