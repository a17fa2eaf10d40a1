package unnamed

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Unlike the icon-only content, this icon carries a content description for accessibility.
 */
val labeledButtonContent: @Composable (ButtonScope.() -> Unit) = {
    Icon(
        imageVector = IconDefaults.icon(),
        contentDescription = stringResource(id = R.string.searchBranchMapPinDescription),
        tint = LocalAppColors.current.text,
    )
}
