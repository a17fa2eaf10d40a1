/*
 * Composes a full-width, padded column with its children centred horizontally. It holds an
 * optional empty circular surface in the theme's button colour, then a medium spacer, then the
 * title as centred text in the theme's title style.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign

/**
 * Draws the title text, optionally preceded by an icon surface
 */

@Composable
fun TitleBar(
	title: String,
	showIcon: Boolean,
) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(AppTheme.spacing.medium),
		horizontalAlignment = Alignment.CenterHorizontally,
	) {
		if (showIcon) {
			Surface(
				modifier = Modifier.clip(CircleShape),
				shape = CircleShape,
				color = AppTheme.colors.button,
			) {
			}
		}

		// The spacer is drawn whether or not the icon shows, so the title always sits below a
		// medium gap.
		Spacer(modifier = Modifier.height(AppTheme.spacing.medium))

		Text(
			text = title,
			color = AppTheme.colors.text,
			textAlign = TextAlign.Center,
			style = AppTheme.typography.title
		)
	}
}
