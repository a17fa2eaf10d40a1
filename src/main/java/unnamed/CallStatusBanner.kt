/*
 * Draws a call status banner in a ConstraintLayout: a text column with the title and the booking
 * or status texts, plus a small accent-coloured action button at the top end when showActions is
 * set. When the call is not CANCELLED and both primaryText and secondaryText are non-empty, the
 * earlier booking and the current status sit side by side. Otherwise only the status texts appear,
 * marked expired if the call was cancelled.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

@Composable
fun CallStatusBanner(
    state: CallState,
    showActions: Boolean,
    primaryText: String?,
    secondaryText: String?,
    statusText: String,
    statusDescription: String,
    colors: CallStatusColors,
    title: String,
    onActionClick: () -> Unit,
    ) {
        ConstraintLayout {
            // buttonRef is created even when no button is drawn; in that case nothing constrains
            // to it, because the text column links to the parent's end.
            val (textRef, buttonRef) = createRefs()
            Column(
                modifier = Modifier.constrainAs(textRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // The text column stops at the button's start edge (or the parent's end when
                    // no button is shown) and fills the width that remains, so long text never
                    // runs under the button.
                    end.linkTo(if (showActions) buttonRef.start else parent.end)
                    width = Dimension.fillToConstraints
                },
            ) {
                Text(
                    text = title,
                    color = colors.textColor,
                    style = CallTheme.typography.headline.styledWhen { state == CallState.CANCELLED },
                )
                Spacer(modifier = Modifier.height(CallTheme.spacing.small))

                // This one flag both removes the two-part row and marks the remaining status texts
                // as expired.
                val isCallFailed = state == CallState.CANCELLED
                // For example, an active call with primaryText "A" and secondaryText "" fails the
                // check and shows only the status texts.
                if (!isCallFailed && !primaryText.isNullOrEmpty() && !secondaryText.isNullOrEmpty()) {
                    Row(horizontalArrangement = Arrangement.spacedBy(CallTheme.spacing.medium)) {
                        // The primary booking is shown with a dimmed text colour.
                        BookingTexts(
                            primaryText = primaryText,
                            colors = colors.copy(textColor = colors.textColor.copy(alpha = 0.5f)),
                            secondaryText = secondaryText,
                            isExpired = true,
                        )

                        BookingTexts(
                            primaryText = statusText,
                            colors = colors,
                            secondaryText = statusDescription,
                            isExpired = false,
                        )
                    }
                } else {
                    BookingTexts(
                        primaryText = statusText,
                        colors = colors,
                        secondaryText = statusDescription,
                        isExpired = isCallFailed,
                    )
                }
            }

            if (showActions) {
                ActionButton(
                    onClick = { onActionClick() },
                    modifier = Modifier.constrainAs(buttonRef) {
                        // Linking to the text column's top makes the button start at the same
                        // height as the title.
                        top.linkTo(textRef.top)
                        end.linkTo(parent.end)
                    },
                    enabled = true,
                    size = ButtonSize.Small,
                    colors = ActionButtonDefaults.colors(contentColor = CallTheme.colors.accent),
                    content = CallStatusBannerButtonContent,
                )
            }
        }
    }
