/*
 * Renders the rating card: RatingDialog picks the thumbs buttons, a feedback field or a result
 * message from the ReviewState it receives, and never changes that state itself. Clicks and
 * submitted comments go out through the caller's lambdas, so progress between states depends on
 * the caller. Two saveable flags gate the analytics calls made during composition. FeedbackMessage
 * also hides the software keyboard once a result is shown.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier

/**
 * Shows rating buttons, a feedback field or a result message depending on ratingState, and reports
 * analytics events from the composable body. Compiled-form Java callers reach it as show.
 */
@Composable
@JvmName("show")
internal fun RatingDialog(
    ratingState: ReviewState,
    isSuccess: Boolean,
    modifier: Modifier = Modifier,
    clickOnPositiveButton: () -> Unit,
    clickOnNegativeButton: () -> Unit,
    sendFeedbackMessage: (String) -> Unit,
    analyticsListener: (event: ChatTrackingEvent) -> Unit,
    onFocusChanged: (Boolean) -> Unit = {},
) {
    // Each analytics event is reported only once, also across recreation.
    var isSendDetected by rememberSaveable { mutableStateOf(false) }

    // isSendDetected is shared by the unsent Rated branch and the Other branch, so moving from one
    // to the other still reports RatingSent only once in total.
    var isStartDetected by rememberSaveable { mutableStateOf(false) }

    Surface(
        modifier = modifier.padding(top = AppTheme.dimens.spacing, bottom = AppTheme.dimens.spacing),
        shape = LocalButtonTheme.current.largeShape,
        color = ColorKey.current.surface
    ) {

        when (ratingState) {
            is ReviewState.Requested -> {
                ConfirmButtons(
                    clickOnPositiveButton = clickOnPositiveButton,
                    clickOnNegativeButton = clickOnNegativeButton
                )

                // The call runs during composition; flipping the flag right after makes later
                // recompositions, including those after recreation, skip it.
                if (!isStartDetected) {
                    analyticsListener.invoke(ChatTrackingEvent.ConversationRatingShown)
                    isStartDetected = true
                }
            }

            is ReviewState.Rated -> {

                if (ratingState.isSent) {
                    FeedbackMessage(true)
                } else {
                    // Keyed on both callbacks, so a new handler is built only when either lambda
                    // instance changes, keeping FeedbackField's argument stable across
                    // recompositions.
                    val commentActionHandler = remember(sendFeedbackMessage, analyticsListener) {
                        CommentActionHandler(
                            sendFeedbackMessage,
                            analyticsListener
                        )
                    }

                    FeedbackField(
                        commentActionHandler,
                        onFocusChanged
                    )

                    // RatingSent is reported as soon as the field appears for an unsent rating,
                    // before any comment has been typed or submitted.
                    if (!isSendDetected) {
                        analyticsListener.invoke(ChatTrackingEvent.RatingSent)
                        isSendDetected = true
                    }

                }
            }

            is ReviewState.Other -> {

                // The Other handler gets only the send callback, so it is keyed on that alone and
                // carries no analytics listener.
                val commentActionHandler = remember(sendFeedbackMessage) {
                    CommentCallback2(
                        sendFeedbackMessage
                    )
                }
                FeedbackField(commentActionHandler, onFocusChanged)

                if (!isSendDetected) {
                    analyticsListener.invoke(ChatTrackingEvent.RatingSent)
                    isSendDetected = true
                }
            }

            ReviewState.Dismissed -> {
                // Unlike a sent Rated state, Dismissed shows the success or failure text
                // depending on isSuccess.
                FeedbackMessage(isSuccess)
            }
        }
    }
}

@Composable
private fun FeedbackMessage(isSuccess: Boolean) {
    // showIcon follows isSuccess, so the failure text is shown without an icon.
    TitleBar(
        title = stringResource(
            if (isSuccess) R.string.carealot_rating_dialog_success_submit_text else R.string.carealot_rating_dialog_fail_submit_text
        ),
        showIcon = isSuccess
    )

    // Runs on every composition of the message, closing a keyboard left open by the feedback
    // field; with no controller available the safe call does nothing.
    LocalSoftwareKeyboardController.current?.hide()
}

// The rating request: thumbs up and thumbs down
@Composable
private fun ConfirmButtons(clickOnPositiveButton: () -> Unit, clickOnNegativeButton: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(AppTheme.dimens.spacing),
        horizontalArrangement = Arrangement.SpaceEvenly,
    ) {
        // Each button only forwards its click, and the card changes only when the caller passes a
        // new ratingState.
        IconButton(onClick = clickOnPositiveButton) {
            Icon(imageVector = Icons.Filled.ThumbUp, contentDescription = null)
        }
        IconButton(onClick = clickOnNegativeButton) {
            Icon(imageVector = Icons.Filled.ThumbDown, contentDescription = null)
        }
    }
}
