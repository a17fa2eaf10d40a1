package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * Sets both the icon size and the vertical centre used to offset the lines and the label.
 */
private val iconSize = 24.dp

@Composable
fun IconLabel(
    text: String,
    modifier: Modifier = Modifier,
    iconRes: Int? = null
) {
    // BoxWithConstraints exposes maxWidth, so the label can be sized to 60% of the space
    // available.
    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        val width = this.maxWidth
        val labelStyle = AppTheme.typography.label
        // This is the label's line height in dp. Example: a 24dp icon and a 20dp line height give
        // a text offset of 12 - 10 = 2dp.
        val height = with(LocalDensity.current) { labelStyle.lineHeight.toDp() }

        Row(
            modifier = Modifier
                .padding(top = AppTheme.dimens.paddingTiny, bottom = AppTheme.dimens.paddingTiny),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimens.paddingSmall),
        ) {
            val color = (AppTheme.colors.mutedColor).copy(alpha = 0.9f)
            // Lines and label are centred on the icon's vertical middle
            val halfIcon = iconSize / 2

            // The two separators both use weight(1F), so they split equally the width left after
            // the icon and the label.
            ColoredSeparator(
                color,
                Modifier
                    .padding(start = AppTheme.dimens.paddingSmall)
                    .weight(1F)
                    .offset(y = halfIcon),
            )

            // Without an icon, the lines and the label are still offset to the centre of a 24dp
            // icon.
            if (iconRes != null) {
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                )
            }

            // The width is fixed at 60% of the total, so on narrow widths little room is left for
            // the two lines.
            Text(
                text = text,
                modifier = Modifier
                    .offset(y = halfIcon - height / 2)
                    .width(width * 0.6F),
                color = color,
                textAlign = TextAlign.Center,
                style = labelStyle,
            )

            ColoredSeparator(
                color,
                Modifier
                    .padding(end = AppTheme.dimens.paddingSmall)
                    .offset(y = halfIcon)
                    .weight(1F),
            )
        }
    }
}

/**
 * Draws a hairline at y = 0 across the full width, so vertical placement comes only from the
 * caller's offset.
 */
@Composable
fun ColoredSeparator(
    color: Color,
    modifier: Modifier
) {
    Canvas(modifier = modifier) {
        drawLine(
            color = color,
            start = Offset(0f, 0f),
            end = Offset(size.width, 0f),
        )
    }
}
