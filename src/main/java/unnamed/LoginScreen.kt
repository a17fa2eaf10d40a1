package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The login screen: one button starts the BankID login in the outside BankID app; while a login
 * runs, a progress indicator takes its place.
 */
@Composable
fun LoginScreenContent(state: LoginHelperViewModel.UiState, fragment: LoginFragment) {
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.app_name))
        if (state.isLoading) {
            CircularProgressIndicator(modifier = Modifier.padding(top = 24.dp))
        } else {
            Button(
                onClick = { fragment.viewModel.onEvent(LoginHelperViewModel.Event.LoginWithBankId) },
                modifier = Modifier.padding(top = 24.dp),
            ) {
                Text(text = stringResource(R.string.login_with_bankid))
            }
        }
    }
}
