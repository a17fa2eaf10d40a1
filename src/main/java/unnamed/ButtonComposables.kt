package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonComposables {

    private val buttonPreviewContent: (@Composable () -> Unit) = @Composable {
    }

    /**
     * Extension lambda on RowScope that renders only a Text built from a string resource.
     */
    val tertiaryButtonContent: (@Composable RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.stat_sys_data_bluetooth),
        )
    }
}
