/*
 * Builds one full-width composable row of a drawable, a label and a trailing done icon, vertically
 * centred and with a minimum height. All sizes, padding, text style and colours come from
 * AppTheme. The label has weight 1f, so it takes the width left over and pushes the icon to the
 * end of the row.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Done
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

object ComposeLambdaHolder {

    /**
     * AppTheme and the string resources are read inside the lambda body. Their values are taken
     * each time the content is composed, not when the property is created.
     */
    val content: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .heightIn(min = AppTheme.dimensions().minHeight)
                .padding(AppTheme.dimensions().contentPadding),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            //Image
            Image(
                painter = painterResource(R.drawable.ic_mark_chat_read),
                contentDescription = "",
                modifier = Modifier.size(AppTheme.dimensions().iconSize)
            )

            //Label
            styledText(
                text = stringResource(R.string.label_chat_read),
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = AppTheme.dimensions().textPadding),
                style = AppTheme.typography().bodyStyle,
                color = AppTheme.colors().textColor
            )

            //Icon
            Icon(
                imageVector = Icons.Outlined.Done,
                contentDescription = stringResource(R.string.label_chat_read),
                modifier = Modifier
                    .size(AppTheme.dimensions().iconSize),

                tint = AppTheme.colors().iconTint
            )
        }
    }
}
