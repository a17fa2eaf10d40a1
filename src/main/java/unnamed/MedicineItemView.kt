/*
 * Draws one prescription as a full-width rounded card: an icon tinted with the primary colour,
 * then the medicine text above a "form / strength" line. The whole card is one click target that
 * passes the model it was built with back to onClick.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource

@Composable
fun MedicineItemView(
    model: DetailedPrescription,
    modifier: Modifier = Modifier,
    onClick: (DetailedPrescription) -> Unit = {},
) {
    Surface(
        modifier = modifier
            .padding(top = AppTheme.cardTheme.spacing)
            .fillMaxWidth()
            .clickable { onClick(model) }
            .clip(RoundedCornerShape(AppTheme.cardTheme.cornerRadius)),
        color = AppTheme.cardColors.background,
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.spacing.compact, horizontal = AppTheme.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painter = painterResource(model.icon),
                contentDescription = "medicine icon",
                Modifier
                    .padding(end = AppTheme.spacing.medium)
                    .size(AppTheme.spacing.large),
                tint = AppTheme.colors.primary,
            )
            // A weight of 1f gives the text column all the row width left after the icon and its
            // end padding.
            Column(Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                Text(text = model.text, style = AppTheme.typography.subtitle)
                Text(
                    text = "${model.form} / ${model.strength}",
                    modifier = Modifier.padding(top = AppTheme.spacing.small),
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}
