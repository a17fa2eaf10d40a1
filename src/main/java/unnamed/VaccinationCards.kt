/*
 * Renders one vaccination record as a card, plus a bordered due-date badge and a two-column
 * label/value row. VaccinationCard stacks a dose title, a source caption and an optional pencil
 * icon, then uses LabeledValueRow twice, for the vaccination date and for the clinic.
 * `data.canEdit` controls the card's click handling, elevation and pencil icon together. The date
 * is formatted with the first application locale, or else the first default locale.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.material3.Surface
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat

/**
 * Shows the due date on a theme-coloured surface with a 1 dp outline of the theme's medium shape.
 * The surface is disabled and its click handler is empty, so the badge never reacts to taps.
 */
@Composable
fun DueDateBadge(
    dueDate: String,
    modifier: Modifier = Modifier,
) {
    val shape = ButtonTheme.current.mediumShape
    val density = LocalDensity.current
    val strokeColor = AppTheme.colors.badgeBorder
    Surface(
        onClick = {},
        modifier = modifier
            .drawWithCache {
                // The outline is drawn after drawContent, so the border sits over the surface's
                // fill and text rather than under them. It is built from the current size on each
                // draw, so it follows the badge's measured bounds.
                onDrawWithContent {
                    drawContent()
                    val stroke =
                        with(density) { Stroke(width = 1.dp.toPx()) }
                    drawOutline(
                        outline = shape.createOutline(size, layoutDirection, density),
                        color = strokeColor,
                        style = stroke
                    )
                }
            },
        color = AppTheme.colors.badgeBackground,
        shadowElevation = 0.dp,
        enabled = false
    ) {
        Text(
            dueDate,
            modifier = Modifier
                .padding(
                    horizontal = 4.dp,
                    vertical = 2.dp
                ),
            style = AppTheme.patientTextStyles.heading4
        )
    }
}

/**
 * The description takes weight 1f, so it fills the width left over and pushes the value to the end
 * edge, while the value keeps only its own text width.
 */
@Composable
fun LabeledValueRow(
    description: String,
    value: String,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = description, modifier = Modifier.weight(1f),
            style =  AppTheme.patientTextStyles.bodyXs
        )
        Text(
            text = value, modifier = Modifier.padding(top = 2.dp),
            style =  AppTheme.patientTextStyles.bodyXs,
        )
    }
}

/**
 * When `data.canEdit` is false, the surface is disabled, has zero elevation and shows no pencil,
 * so onClick can only fire for editable records.
 */
@Composable
fun VaccinationCard(
    data: VaccinationCardData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        onClick = onClick,
        modifier = modifier,
        shadowElevation = if (data.canEdit) AppTheme.dimensions.cardElevation else 0.dp,
        color = AppTheme.colors.cardBackground,
        enabled = data.canEdit,
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.spacingMedium),
        ) {
            Row {
                // The weight gives this column the width left after the icon, so long dose or
                // source text wraps instead of pushing the icon out of the row.
                Column(
                    modifier = Modifier
                        .padding(end = AppTheme.dimensions.spacingMedium)
                        .weight(1f)
                ) {
                    // `data.dose` is substituted into the dose format string.
                    Text(
                        stringResource(
                            R.string.clinical_info_dose,
                            data.dose
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        style = AppTheme.typography.title
                    )
                    // The when is used as a value, so a new VaccinationSource constant will not
                    // compile until it is mapped here.
                    val sourceId = when (data.source) {
                        VaccinationSource.MinistryOfHealth -> R.string.vaccination_vaccinator_gov_il
                        VaccinationSource.HealthMaintenanceOrganization -> R.string.vaccination_vaccinator_hmo
                    };
                    // The source name is resolved first and then inserted into the caption format
                    // string.
                    Text(
                        stringResource(
                            R.string.vaccination_source,
                            stringResource(sourceId)
                        ),
                        style = AppTheme.typography.caption,
                        modifier = Modifier
                            .padding(top = 2.dp)
                    )
                }

                // The icon has no click handler of its own; taps anywhere on the card go to the
                // surface's onClick.
                if (data.canEdit) {
                    val editIcon = painterResource(id = R.drawable.ic_pencil)
                    Image(
                        painter = editIcon,
                        contentDescription = stringResource(R.string.edit),
                        modifier = Modifier
                            .size(AppTheme.dimensions.iconSize)
                            .padding(AppTheme.dimensions.spacingSmall),
                        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint)
                    )
                }
            }
            Spacer(Modifier.height(AppTheme.dimensions.spacingSmall))
            val vaccineDateLabel = stringResource(R.string.clinical_info_vaccine_date)
            val applicationLocales = AppCompatDelegate.getApplicationLocales()
            // Without an app-specific locale the system locales are used
            val locale = if (!applicationLocales.isEmpty) {
                applicationLocales[0]!!
            } else {
                LocaleListCompat.getDefault()[0]!!
            }
            // The text is formatted again on every recomposition with the locale chosen above, so
            // a change to the app locale shows up in the date.
            val vaccinationDateFormatted =
                dateFormatter.withLocale(locale).format(data.vaccinationDate)
            LabeledValueRow(
                vaccineDateLabel,
                vaccinationDateFormatted
            )
            Spacer(Modifier.height(AppTheme.dimensions.spacingSmall))
            // With a null clinicName, the row is still composed with two empty texts, so the
            // spacing above it stays in place.
            val vaccinatorLabel = stringResource(R.string.clinical_info_vaccinator)
            // The label is only shown together with a clinic name
            LabeledValueRow(
                if (data.clinicName != null) vaccinatorLabel else "",
                data.clinicName ?: ""
            );
        }
    }
}
