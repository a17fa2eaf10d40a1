/*
 * Lays out a padded column with a selectable icon row, a spacer, and then a footer drawn in the
 * theme's content color. The row's selected state follows isClosed, and onConfirm and onDismiss go
 * to its click and dismiss handlers. onError reaches only the footer.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun DialogContent(
    isClosed: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    onError: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(AppTheme.dimens.contentPadding)
    ) {
        // The row's text and its 18sp size with 26sp line height come from app resources, which
        // stringResource reads during composition.
        val text = stringResource(2131952340)
        val textStyle = TextStyle(
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(2131296261, FontWeight.D)),
            lineHeight = 26.sp
        )
        // The row takes the full width, and heightIn keeps it at least minRowHeight tall even when
        // its text is short.
        SelectableIconRow(
            modifier = Modifier
                .fillMaxWidth(1.0f)
                .heightIn(min = AppTheme.dimens.minRowHeight),
            selected = isClosed,
            iconRes = 2131231119,
            iconSpacing = AppTheme.dimens.mediumSpacing,
            horizontalPadding = AppTheme.dimens.smallSpacing,
            showBorder = false,
            text = text,
            textStyle = textStyle,
            onClick = onConfirm,
            onDismiss = onDismiss
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.mediumSpacing))

        // Providing LocalContentColor here makes the footer's content use the theme's contentColor
        // by default instead of the inherited color.
        CompositionLocalProvider(LocalContentColor provides AppTheme.colors.contentColor) {
            DialogFooter(onError)
        }
    }
}
