@file:JvmName("ReactionRow")

package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import java.time.ZonedDateTime

/**
 * The queue card of a conversation that waits for care staff, as its PostponeState gives it:
 * waiting (the place in the queue and the wait, and a postpone button where the time is
 * editable), choosing a time (the offered times and a cancel), postponed (until when, and a change
 * button where editable), postponed to a staff member, or a queue's own header and text.
 * Compiled-form Java callers reach it as ReactionRow.render.
 */
@Composable
@JvmName("render")
fun QueueInfoCard(
    queueInfo: PostponeState,
    modifier: Modifier = Modifier,
    onPostponeTimeChosen: (ZonedDateTime) -> Unit,
    onPostponeClicked: () -> Unit,
    onPostponeCancelled: () -> Unit,
    onQueueInfoClicked: () -> Unit,
    analyticsListener: (ChatTrackingEvent) -> Unit,
    onExpanded: () -> Unit,
) {
    val context = LocalContext.current
    Surface(
        modifier = modifier.fillMaxWidth().padding(vertical = AppTheme.dimens.verticalSpacing),
        shape = AppTheme.shapes.card,
        color = AppTheme.colors.surface,
    ) {
        Column(modifier = Modifier.padding(AppTheme.dimens.contentPadding)) {
            when (queueInfo) {
                is PostponeState.WaitingInQueue -> {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = queueInfo.queueName.orEmpty(),
                            modifier = Modifier.weight(1f),
                            color = AppTheme.colors.accent,
                            style = AppTheme.typography.title,
                        )
                        if (queueInfo.showMoreInfoIcon) {
                            IconButton(onClick = onQueueInfoClicked) {
                                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
                            }
                        }
                    }
                    if (queueInfo.displayQueuePosition) {
                        Row(modifier = Modifier.fillMaxWidth()) {
                            Text(text = stringResource(R.string.queue_current), modifier = Modifier.weight(1f), style = AppTheme.typography.body)
                            Text(text = queueInfo.queuePosition.toString(), style = AppTheme.typography.body)
                        }
                    }
                    Text(text = queueInfo.description.asString(context), style = AppTheme.typography.body)
                    if (queueInfo.postponeTimeEditable) {
                        ChatTextButton(stringResource(R.string.queue_postpone), onClick = onPostponeClicked)
                    }
                }

                is PostponeState.ChosePostponeTime -> {
                    // The offered times replace the card's buttons, so the list is scrolled to
                    // show them once they come.
                    LaunchedEffect(queueInfo.rawData) { onExpanded() }
                    queueInfo.rawData.forEachIndexed { index, time ->
                        val label = if (index == 0 && queueInfo.showFirstItemAsAsap) {
                            stringResource(R.string.queue_postpone_asap)
                        } else {
                            timeLabel(time)
                        }
                        ChatTextButton(label, onClick = { onPostponeTimeChosen(time) })
                    }
                    ChatTextButton(stringResource(R.string.cancel), onClick = onPostponeCancelled)
                }

                is PostponeState.QueuePostponed -> {
                    Text(
                        text = stringResource(R.string.label_postponed_staff, timeLabel(queueInfo.postponedUntil)),
                        style = AppTheme.typography.body,
                    )
                    if (queueInfo.postponeTimeEditable) {
                        ChatTextButton(stringResource(R.string.queue_postpone_change), onClick = onPostponeClicked)
                    }
                }

                is PostponeState.PostponedToSpecificDoctor -> {
                    Text(
                        text = queueInfo.day.asString(context) + " " + queueInfo.time,
                        color = AppTheme.colors.accent,
                        style = AppTheme.typography.title,
                    )
                    Text(text = queueInfo.description.asString(context), style = AppTheme.typography.body)
                }

                is PostponeState.ConfigurableQueue -> {
                    Text(text = queueInfo.header.asString(context), color = AppTheme.colors.accent, style = AppTheme.typography.title)
                    Text(text = queueInfo.description.asString(context), style = AppTheme.typography.body)
                }
            }
        }
    }
}

/** A time of the queue as the card shows it: today's as the time, another day's with its date. */
@Composable
private fun timeLabel(time: ZonedDateTime): String = when {
    isToday(time) -> formatTime(time)
    isTomorrow(time) -> stringResource(R.string.label_time_tomorrow) + " " + formatTime(time)
    else -> dateFormatter.format(time) + " " + formatTime(time)
}
