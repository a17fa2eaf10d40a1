/*
 * Shows a debug sign-in form driven by DebugLoginViewModel. The form keeps its own email and
 * password text. Continue sends both to the view model as a SubmitClicked action. Navigation
 * events read from the view model's uiState flow are passed to DebugLoginCollector, which calls
 * onContinueDebugLogin only for NavigateToDebugLogin. The form's starting values come from the
 * LoginState held in eventFlow.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.hilt.navigation.compose.hiltViewModel
import unnamed.DebugLoginViewModel.LoginEvent as LoginAction
import unnamed.DebugLoginViewModel.UiState as LoginState

/**
 * Displays a bottom sheet dialog for debug login.
 */
@Composable
fun DebugLoginBottomDialog(
    onContinueDebugLogin: (email: String, password: String) -> Unit,
    viewModel: DebugLoginViewModel = hiltViewModel(),
) {
    // Keyed on viewModel, so collection starts on first composition and restarts only when a
    // different view model instance is passed in; it is cancelled when the dialog leaves
    // composition.
    LaunchedEffect(viewModel) {
        viewModel.uiState.collect(DebugLoginCollector(onContinueDebugLogin))
    }
    // collectAsState recomposes the form whenever eventFlow emits a new LoginState, but the fields
    // below read that state only once.
    DebugLoginForm(
        state = viewModel.eventFlow.collectAsState().value,
        onContinue = { email: String, password: String ->
            viewModel.trySendAction(
                action = LoginAction.SubmitClicked(
                    email = email,
                    password = password,
                ),
            )
        },
    )
}

/**
 * Displays the debug login form.
 */
@Composable
fun DebugLoginForm(
    state: LoginState,
    onContinue: (email: String, password: String) -> Unit,
) {
    // remember has no key, so state.email is read only on first composition; a later state with a
    // different email does not replace what is in the field.
    var email by remember { mutableStateOf(state.email) }
    var password by remember { mutableStateOf(state.password) }

    Column(
        modifier = Modifier.padding(
            horizontal = AppTheme.spacing.contentPadding,
            vertical = AppTheme.spacing.contentPadding,
        ),
    ) {
        Text(
            text = stringResource(R.string.debug_menu),
            style = AppTheme.typography.title,
            color = AppTheme.colors.textPrimary,
        )
        // Each keystroke is written back into the local email state, which is what Continue later
        // reads.
        AppTextField(
            modifier = Modifier
                .padding(top = AppTheme.spacing.sectionSpacing),
            value = email,
            onValueChange = { email = it },
            label = stringResource(R.string.user_email),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next,
            ),
        )
        AppTextField(
            modifier = Modifier
                .padding(top = AppTheme.spacing.itemSpacing),
            value = password,
            onValueChange = { password = it },
            label = stringResource(R.string.debug_password),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done,
            ),
        )
        // The click passes the current field values, not the view model state; empty strings are
        // sent as they are, since nothing here checks them.
        AppButton(
            modifier = Modifier
                .padding(top = AppTheme.spacing.sectionSpacing),
            text = stringResource(R.string.continue_button),
            onClick = { onContinue.invoke(email, password) },
        )
    }
}
