/*
 * Renders a vertical list of profile entries. Each entry becomes either an underlined, clickable
 * row that reports the entry to onSelect, or a plain text row. Both rows use the bodyS style, the
 * primary text colour and item spacing below.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextDecoration

@Composable
fun ProfileInfoList(
    profileInfoList: List<ProfileInfoData>,
    modifier: Modifier = Modifier,
    onSelect: (ProfileInfoData) -> Unit = NoOpProfileAction
) {
    Column(
        modifier = modifier
    ) {
        // Each title is resolved to a string with the current Context during composition.
        profileInfoList.forEach {
            // Entries whose type is neither ClickAction nor InfoText render nothing.
            when (it.profileInfoType) {
                is TooltipAction.ClickAction -> {
                    // The lambda captures the entry, so onSelect receives the entry that was
                    // tapped.
                    ProfileActionButton(
                        text = it.title.asString(LocalContext.current),
                        onClick = { onSelect(it) }
                    )
                }
                is TooltipAction.InfoText -> {
                    ProfileText(text = it.title.asString(LocalContext.current))
                }
                else -> {}
            }
        }
    }
}

@Composable
fun ProfileActionButton(text: String, onClick: () -> Unit) {
    // Padding comes before clickable in the modifier chain, so the bottom spacing sits outside the
    // tappable area.
    Text(
        text = text,
        modifier = Modifier
            .padding(bottom = AppTheme.spacing.itemSpacing)
            .clickable(onClick = onClick),
        style = PatientTextStyles.current.bodyS.copy(textDecoration = TextDecoration.Underline),
        color = ColorKey.colors.primaryText
    )
}

@Composable
fun ProfileText(text: String) {
    // Matches ProfileActionButton, but without the underline and click handling.
    Text(
        text = text,
        modifier = Modifier
            .padding(bottom = AppTheme.spacing.itemSpacing),
        style = PatientTextStyles.current.bodyS,
        color = ColorKey.colors.primaryText
    )
}
