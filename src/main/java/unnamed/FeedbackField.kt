/*
 * Lets the user type a feedback message and pass it to sendFeedbackMessage by tapping a send icon.
 * A ConstraintLayout puts a title above a fixed-height text field and places the send button over
 * the field's bottom-end corner. The typed text is kept in remembered state, so it survives
 * recomposition, and nothing here clears it after sending. Focus changes of the field are passed
 * up through onFocusChanged.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

@Composable
fun FeedbackField(
    sendFeedbackMessage: (String) -> Unit,
    onFocusChanged: (Boolean) -> Unit,
) {
    ConstraintLayout {
        // These three references tie the title, field and button to the constraint blocks below.
        val (title, field, sendButton) = createRefs()
        // Holds the whole TextFieldValue rather than a String, so the cursor and selection also
        // survive recomposition; it starts empty with the cursor at index 0.
        var value by
            remember {
                mutableStateOf(
                    TextFieldValue(
                        text = "",
                        selection = TextRange.Zero,
                    ),
                )
            }

        Text(
            text = stringResource(R.string.feedback_title),
            modifier = Modifier
                .padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.medium,
                    end = AppTheme.spacing.large,
                    bottom = AppTheme.spacing.small,
                )
                .constrainAs(title) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Pins the title to the top and centres it between the parent's start and end.
                    top.linkTo(parent.top)
                },
            color = AppTheme.colors.onBackground,
            style = AppTheme.typography.title,
        )

        // The height is fixed at 200.dp, and maxLines = 6 limits how many lines show inside it;
        // longer text scrolls within the field.
        TextField(
            value = value,
            onValueChange = {
                value = it
            },
            modifier =
                Modifier
                    .height(200.dp)
                    .fillMaxWidth()
                    .padding(AppTheme.spacing.medium)
                    .onFocusChanged {
                        // Passes hasFocus on each focus change, so the parent learns when the
                        // field gains or loses focus.
                        onFocusChanged(it.hasFocus)
                    }
                    .constrainAs(field) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // With the fixed height, linking to both the title's bottom and the
                        // parent's bottom positions the field between them rather than stretching
                        // it.
                        top.linkTo(title.bottom)
                    },
            textStyle = AppTheme.typography.body,
            placeholder = {
                Text(text = stringResource(R.string.feedback_hint))
            },
            maxLines = 6,
            shape = AppTheme.shapes.medium,
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppTheme.colors.onSurface,
                cursorColor = AppTheme.colors.primary,
                backgroundColor = AppTheme.colors.surface.copy(alpha = 0.3f),
                placeholderColor = AppTheme.colors.onSurface,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
            ),
        )

        // Sends value.text unchanged, so an empty or whitespace-only message is passed on as well.
        IconButton(
            onClick = {
                sendFeedbackMessage(value.text)
            },
            modifier =
                Modifier
                    .constrainAs(sendButton) {
                        // Anchoring to the field's bottom and end places the button on top of the
                        // field, not beside it.
                        bottom.linkTo(field.bottom)
                        end.linkTo(field.end)
                    }
                    .padding(AppTheme.spacing.extraSmall),
            colors = IconButtonDefaults.iconButtonColors(containerColor = AppTheme.colors.accent),
        ) {
            // With contentDescription null, the icon has no accessibility label.
            Icon(imageVector = Icons.Default.Send, contentDescription = null)
        }
    }
}
