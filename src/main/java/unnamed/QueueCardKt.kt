/*
 * Renders a queue card as one padded column: an optional title row with a more-info button, an
 * optional icon row with a gradient divider, an optional highlighted row showing the count, then a
 * description and a closing spacer. Each optional section has its own Boolean flag. The same count
 * feeds both the icon row and the highlighted row. Clicks are passed straight to the child
 * composables, and the card keeps no state of its own.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun QueueCard(
    queueName: String,
    showMoreInfo: Boolean,
    showPostponedTimes: Boolean,
    count: Int,
    showIcons: Boolean,
    showDescription: Boolean,
    description: DescriptionText,
    onPostponedTimesClicked: () -> Unit,
    onQueueMoreInfoClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(all = AppTheme.dimens.contentPadding)
    ) {
        // An empty queueName drops the whole title row, so the more-info button is hidden even
        // when showMoreInfo is true.
        if (queueName.isNotEmpty()) {
            Row(
                modifier = Modifier.padding(start = AppTheme.dimens.contentPadding).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = queueName,
                    color = AppTheme.colors.accent,
                    style = AppTheme.typography.title
                )

                if (showMoreInfo) {
                    SecondaryButton(
                        onClick = onQueueMoreInfoClicked,
                        content = TertiaryIconButtonIcons.moreInfoIcon
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(AppTheme.dimens.contentPadding))

        // count is passed to IconRow as placeInQueue, and the divider is drawn only together with
        // the icons.
        if (showIcons) {
            IconRow(
                placeInQueue = count
            )

            GradientDivider(
                modifier = Modifier.padding(vertical = AppTheme.dimens.dividerPadding),
                gradientColor = AppTheme.colors.accent,
                millisecondDuration = 2
            )
        }

        if (showDescription) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.card)
                    .background(AppTheme.colors.accent)
                    .padding(vertical = AppTheme.dimens.contentPadding)
            ) {
                // The 0.7 and 0.3 weights split the row width between the label and the count; for
                // example, a 300-wide row gives the label about 210 and the count about 90, with
                // padding taken inside each share.
                Text(
                    text = stringResource(R.string.queue_current),
                    modifier = Modifier.padding(start = AppTheme.dimens.textPadding).weight(0.7f),
                    color = AppTheme.colors.onAccent,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.body
                )

                Text(
                    text = count.toString(),
                    modifier = Modifier.padding(horizontal = AppTheme.dimens.textPadding).weight(0.3f),
                    color = AppTheme.colors.onAccent,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.body
                )
            }
        }

        // The context is read during composition so that description.resolve can turn the
        // DescriptionText into settings for QueueDescription.
        val context = LocalContext.current
        // The description is always shown; showPostponedTimes only sets whether it is enabled, and
        // clicks go to onPostponedTimesClicked.
        QueueDescription(
            settings = description.resolve(context = context),
            enabled = showPostponedTimes,
            onClick = onPostponedTimesClicked
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.contentPadding))
    }
}
