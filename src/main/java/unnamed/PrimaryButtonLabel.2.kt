package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun ButtonScope.PrimaryButtonLabel() {
    AppText(text = stringResource(R.string.button_label))
}
