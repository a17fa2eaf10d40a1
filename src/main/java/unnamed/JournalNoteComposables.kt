/*
 * Small composables for the journal note screen: a themed title text, a back-arrow icon and a
 * button label. Each reads its string from resources by numeric id and its color or style from the
 * app's composition locals. JournalNoteComposables holds the icon as a composable lambda field.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
internal fun TitleText() {
    Text(
        text = stringResource(2131952265),
        color = LocalAppColors.current.text,
        style = LocalTextStyles.current.title,
    )
}

@Composable
internal fun ActionIcon() {
    // The description is read aloud by accessibility services, since the arrow itself carries no
    // text.
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = stringResource(2131951679),
    )
}

/**
 * The RowScope receiver means this can only be called from Row-scoped content, such as a button's
 * content lambda.
 */
@Composable
internal fun RowScope.ButtonLabel() {
    Text(
        text = stringResource(2131952261),
        style = LocalTextStyles.current.button,
    )
}

/** The journal note screen's lambdas as compiled-form Java callers (ContentLambda10) read them. */
object JournalNoteComposables {
    @JvmField
    val iconContent: @Composable () -> Unit = { ActionIcon() }
}
