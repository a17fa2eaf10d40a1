/*
 * Shows the child profiles to choose from as buttons stacked with medium spacing: one per profile,
 * then an add-profile button. When showMediaBubble is true, only the selected profile name is
 * shown instead, as a message bubble with undo, send-again and copy actions.
 */
@file:JvmName("ChildProfileListKt")

package unnamed

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import java.time.ZonedDateTime

@Composable
fun ChildProfileList(
    showMediaBubble: Boolean,
    selectedProfileName: String,
    created: ZonedDateTime,
    childProfiles: List<UiChildProfile>,
    isUndoable: Boolean,
    isUploadable: Boolean,
    isHighlighted: Boolean,
    modifier: Modifier = Modifier,
    undoClicked: () -> Unit,
    uploadAgainClicked: () -> Unit,
    onProfileClick: (UiChildProfile) -> Unit,
    onAddProfileClick: () -> Unit,
    copyClicked: (String) -> Unit
) {
    // SpacedLayout takes the gap in whole pixels, so the dp spacing is converted with the current
    // density and truncated. For example, 10dp at density 2.75 is 27.5 px and becomes 27.
    val density = LocalDensity.current
    val spacing = LocalSpacing.current
    SpacedLayout (
        with(density) { spacing.medium.toPx() }.toInt(),
        modifier
    ) {
        // In this branch no profile buttons are drawn, and onProfileClick and onAddProfileClick go
        // unused.
        if (showMediaBubble) {
            MediaBubble(
                selectedProfileName,
                created,
                isUndoable,
                isUploadable,
                isHighlighted,
                BubblePosition.NOT_IN_GROUP,
                false,
                copyClicked = copyClicked,
                onUndoClicked = undoClicked,
                onUploadAgainClicked = uploadAgainClicked
            )
        } else {
            // There is one button per profile in list order, and each click passes its own
            // profile; an empty list leaves only the add button.
            childProfiles.forEach { profile ->
                PrimaryButton (
                    onClick = { onProfileClick(profile) },
                    colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                    content = { PrimaryButtonContent4(profile)(this, currentComposer, 0) }
                )
            }
            // The add-profile button always comes last.
            PrimaryButton (
                onClick = onAddProfileClick,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
                content = { ButtonContentHolder.buttonContent(this, currentComposer, 0) }
            )
        }
    }
}
