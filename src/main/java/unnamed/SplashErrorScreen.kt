/*
 * Shows a splash-styled error screen with a message and optional retry and log-out buttons, driven
 * by SplashErrorViewModel. The stateful screen collects the view model's UI state and navigation
 * events and turns clicks and back presses into view model actions. The stateless content only
 * renders that state and forwards clicks. Navigation to login goes through an AppNavigator taken
 * from the activity's Hilt entry point, and going back finishes the activity.
 */
package unnamed

import androidx.compose.material.OutlinedButton
import androidx.compose.material.TextButton
import android.app.Activity
import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints

@Composable
fun SplashErrorScreen(
    config: SplashScreenConfig = SplashScreenConfig(),
    viewModel: SplashErrorViewModel = hiltViewModel(),
    navigator: AppNavigator = run {
        // Fails at once when the composition's context is not backed by an Activity, since the
        // entry point lookup needs one.
        val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
        // Keyed on the activity, so the navigator is looked up once per activity rather than on
        // every recomposition.
        remember(activity) {
            val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
            // Any other navigator type fails here with a message naming both types.
            check(injected is AppNavigator) {
                "Type of injected navigator $injected is not ${AppNavigator::class}"
            }
            injected
        }
    }
) {
    // Uses the same activity lookup as the default navigator, asserted non-null, because this
    // activity is finished on NavigateBack.
    val activity = LocalContext.current.findActivity()!!
    // Keyed on the view model, so collection restarts only when a different view model is passed,
    // and it stops when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.navigationEvents.collect { event ->
            when (event) {
                SplashErrorViewModel.NavigationEvent.NavigateToLoginScreen -> navigator.navigateToLogin()
                SplashErrorViewModel.NavigationEvent.NavigateBack -> activity.finish()
            }
        }
    }
    // Routes the system back press to the view model instead of the default back behaviour.
    BackHandler { viewModel.handleAction(SplashErrorViewModel.Action.UserPressedNavigateBack) }

    // Recomposes the screen each time the uiState flow emits.
    val state by viewModel.uiState.collectAsState()
    SplashErrorContent(
        state = state,
        onRetryClicked = { viewModel.handleAction(SplashErrorViewModel.Action.OnRetryClicked) },
        onLogoutClicked = { viewModel.handleAction(SplashErrorViewModel.Action.OnLogoutClicked) },
        config = config
    )
}

@Composable
fun SplashErrorContent(
    state: SplashErrorViewModel.UiState,
    onRetryClicked: () -> Unit,
    onLogoutClicked: () -> Unit,
    config: SplashScreenConfig
) {
    SplashScreen(config) {

        val context = LocalContext.current
        Text(
            text = state.error.resolve(context),
            modifier = Modifier.padding(bottom = LocalSpacing.current.large),
            color = colorResource(2131100626),
            textAlign = TextAlign.Center,
            style = LocalTextStyles.current.heading3
        )

        // Each button shows only when its own state flag is set, so both, one or neither may
        // appear.
        if (state.isRetryButtonVisible) {
            OutlinedButton(
                onClick = onRetryClicked,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalSpacing.current.medium),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(2131100624),
                    contentColor = colorResource(2131100625)
                ),
            ) {
                Text(text = "Try again")
            }
        }

        if (state.isLogoutButtonVisible) {
            TextButton(
                onClick = onLogoutClicked,
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.textButtonColors(contentColor = colorResource(2131100623)),
            ) {
                Text(text = "Log out")
            }
        }

    }
}
