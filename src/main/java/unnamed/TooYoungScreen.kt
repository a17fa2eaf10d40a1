/*
 * Shows the screen for a user who is too young to continue: a headline message, an explanation and
 * a button. TooYoungScreen collects the view model's events, keeps the status bar coloured, and
 * feeds state and clicks to TooYoungContent, which only draws. Pressing the button sends the
 * UpToDate action, and navigation happens only when a NavigateToLogin event later arrives through
 * the collector.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
internal fun TooYoungContent(
  state: TooYoungViewModel.UiState,
  onClick: () -> Unit,
) {
  Column(
    modifier =
      Modifier
        .fillMaxSize()
        .background(AppTheme.colors.background)
        .padding(AppTheme.spacing.large),
  )
  {
    // The headline text comes from the state and is resolved against the current context.
    Text(
      text = state.message.asString(LocalContext.current),
      color = AppTheme.colors.onBackground,
      style = AppTheme.typography.headline,
    )
    Text(
      text = stringResource(id = R.string.user_is_too_young),
      modifier = Modifier.padding(top = AppTheme.spacing.medium),
      color = AppTheme.colors.onBackground,
      style = AppTheme.typography.body,
    )
    AppButton(
      onClick = onClick,
      modifier = Modifier.padding(top = AppTheme.spacing.extraLarge).fillMaxWidth(),
      colors = AppButtonDefaults.colors(AppTheme.colors.onBackground),
    ) {
      TooYoungButtonLabel()
    }
  }
}

@Composable
fun TooYoungScreen(
  viewModel: TooYoungViewModel = hiltViewModel(),
  navigator: AppNavigator = injectedNavigator(),
) {
  // Keyed on the view model, so collection restarts only if the view model instance changes, and
  // it stops when the screen leaves composition.
  LaunchedEffect(viewModel) {
    viewModel.events.flow.collect(NavigateToLoginCollector(navigator))
  }

  // Keeps the status bar in the screen's background colour.
  val statusBarController = rememberStatusBarColorController()
  val statusBarColor = ColorKey.current.background
  // Runs after each successful composition, so the bar follows colour changes.
  SideEffect {
    statusBarController.setColor(statusBarColor)
  }

  // collectAsState recomposes the content whenever uiState emits a new value.
  TooYoungContent(
    state = viewModel.uiState.collectAsState().value,
    onClick = {
      viewModel.onAction(TooYoungViewModel.Action.UpToDate)
    },
  )
}

/** The button's label: the user goes on, back to the login. */
@Composable
private fun RowScope.TooYoungButtonLabel() = Text(text = stringResource(id = R.string.continue_button))
