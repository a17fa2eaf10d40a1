/*
 * Holds one shared composable lambda for a row-scoped button body, showing the localized done
 * string in the heading4 patient text style.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.res.stringResource
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 * Content of the primary "done" button
 */
object PrimaryButtonHolder {

    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(id = R.string.done), style = LocalPatientTextStyles.current.heading4)
    }
}
