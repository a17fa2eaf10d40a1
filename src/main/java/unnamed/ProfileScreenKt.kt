/*
 * Shows the profile screen and connects it to its view model. User input becomes ProfileAction
 * calls, and UI state feeds ProfileContent and two dialogs. One-off effects go to
 * ProfileScreenEventHandler for navigation. ProfileScreen gets its dependencies and owns every
 * side effect, while ProfileContent is a layout driven only by its parameters.
 */
@file:JvmName("ProfileScreenKt")

package unnamed

import coil.ImageLoader
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest

@Composable
fun ProfileScreen(
    showLogout: Boolean,
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: ProfileViewModel = hiltViewModel(),
    navigator: AppNavigator2 = run {
        // The default navigator needs an Activity to reach the Hilt entry point; if the
        // composition's context does not resolve to one, composition fails with
        // IllegalStateException.
        val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
        // Keyed on the activity, so the entry-point lookup runs once per activity and not on every
        // recomposition.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(
                activity,
                NavigatorEntryPoint::class.java,
            ).navigator()
            // The injected navigator is accepted only as AppNavigator2; any other implementation
            // throws with a message that names the injected instance.
            injected as? AppNavigator2
                ?: throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
        }
    },
) {
    // The profile load is tied to the onStart callback rather than to the first composition.
    LifecycleEffect(onStart = { viewModel.handleAction(ProfileAction.LoadProfile) })

    // Keyed on the view model, so collection restarts only when a different view model instance is
    // passed in, and it stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        val handler = ProfileScreenEventHandler(navigator)
        // collectLatest cancels a navigation call that is still suspended when a newer event
        // arrives, so only the latest event is sure to be handled in full.
        viewModel.effectFlow.collectLatest { event ->
            handler.handle(event)
        }
    }

    val state by viewModel.uiState.collectAsState()

    // System back goes through the view model as HomePressed, the same action as the top bar
    // arrow, instead of popping the back stack directly.
    BackHandler {
        viewModel.handleAction(ProfileAction.HomePressed)
    }

    // ProfileContent takes ImmutableList parameters, so the lists in the state are converted here.
    ProfileContent(
        imageLoader = imageLoader,
        showLogout = showLogout,
        profiles = state.profileState.profiles.toImmutableList(),
        profileButtons = state.profileState.profileButtons.toImmutableList(),
        profileInfoData = state.profileState.profileInfoList.toImmutableList(),
        onProfileClick = { viewModel.handleAction(ProfileAction.UserPressedProfileItem(it)) },
        onAddChildClick = { viewModel.handleAction(ProfileAction.AddChild) },
        onProfileButtonClick = { viewModel.handleAction(it.profileAction) },
        onProfileInfoClick = { it.profileAction?.let(viewModel::handleAction) },
        onBackClicked = { viewModel.handleAction(ProfileAction.HomePressed) },
        modifier = modifier,
    )

    // Accepting sends LogoutConfirmed; declining and dismissing both send LogoutDismissed.
    if (state.showLogoutDialog) ConfirmDialog(
        title = stringResource(R.string.application_logout),
        description = stringResource(R.string.textLogoutQuestion),
        acceptText = stringResource(R.string.button_ja),
        onAccept = { viewModel.handleAction(ProfileAction.LogoutConfirmed) },
        declineText = stringResource(R.string.button_nein),
        onDecline = { viewModel.handleAction(ProfileAction.LogoutDismissed) },
        onDismiss = { viewModel.handleAction(ProfileAction.LogoutDismissed) },
    )
    // Any error in the state shows the account-switch error dialog, and both accept and dismiss
    // send Close.
    state.error?.let { throwable ->
        ErrorDialog(
            text = stringResource(R.string.errorAccountSwitch),
            onAccept = { viewModel.handleAction(ProfileAction.Close) },
            onDismiss = { viewModel.handleAction(ProfileAction.Close) },
            throwable = throwable,
        )
    }
}

/**
 * A scaffold in the primary colour with an optional back-arrow top bar, above a scrolling column
 * of the profile list, the action buttons and the info entries; every interaction is reported
 * through the callbacks.
 */
@Composable
fun ProfileContent(
    imageLoader: ImageLoader,
    showLogout: Boolean,
    profiles: ImmutableList<ListenerContext>,
    profileButtons: ImmutableList<ProfileButtonData>,
    profileInfoData: ImmutableList<ProfileInfoData>,
    onProfileClick: (ListenerContext) -> Unit,
    onAddChildClick: () -> Unit,
    onProfileButtonClick: (ProfileButtonData) -> Unit,
    onProfileInfoClick: (ProfileInfoData) -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier = Modifier,
) = Scaffold(
    modifier,
    backgroundColor = MaterialTheme.colors.primary,
    contentColor = contentColorFor(MaterialTheme.colors.primary),
    topBar = {
        if (showLogout) {
            // The back-arrow top bar appears only when showLogout is true; otherwise the scaffold
            // has no top bar.
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                },
                backgroundColor = MaterialTheme.colors.primary,
                elevation = 0.dp,
            )
        }
    },
) { paddingValues ->
    Column(
        Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(paddingValues)
            .padding(AppTheme.dimens.screenPadding),
    ) {
        // No profile is shown as selected here; the add-child item is shown.
        profileList(
            profiles = profiles,
            imageLoader = imageLoader,
            enabled = true,
            placeholderRes = 2131231105,
            colorProvider = { AppTheme.colors.surfaceVariant },
            textColor = AppTheme.colors.onSurfaceVariant,
            onProfileClick = onProfileClick,
            onAddChildClick = onAddChildClick,
        )
        // Section spacing separates the profile list from the buttons, and group spacing separates
        // the buttons from the info list.
        Spacer(Modifier.height(AppTheme.dimens.sectionSpacing))
        ButtonRow(
            buttons = profileButtons, onClick = onProfileButtonClick,
        )
        Spacer(Modifier.height(AppTheme.dimens.groupSpacing))
        ProfileInfoList(profileInfoData, onSelect = onProfileInfoClick)
    }
}
