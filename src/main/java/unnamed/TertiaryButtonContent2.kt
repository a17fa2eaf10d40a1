package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Button content showing the given string resource in the theme's text color.
fun tertiaryButtonContent(
    @StringRes labelRes: Int,
): @Composable RowScope.() -> Unit = {

    Text(
        text = stringResource(labelRes),
        color = ColorKey.LocalAppColors.current.textColor,
    )
}
