package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * The end of the column that the profile's Settings shows (My health): its language entry, which
 * opens the language selector from the settings, then the space below it.
 */
@Composable
fun ColumnFooter() {
    val navigator: AppNavigator2 = rememberNavigator()
    IconLabelRow(stringResource(R.string.settings_language), R.drawable.ic_language, onClick = { navigator.openLanguageSelector(LanguageOrigin.SETTINGS) })
    Spacer(Modifier.height(LocalSpacing.current.vertical))
}
