/*
 * These composables draw a collapsible section of upcoming vaccinations, with a header that shows
 * their count and, while expanded, cards laid out two per row below it. UpcomingVaccines keeps the
 * expanded flag in remembered state, and a click on the header flips it, which both shows or hides
 * the rows and drives the rotation of the header's arrow. VaccineCardRows works out the longest
 * name and id once over the whole list and passes them to every card. Each card draws them
 * invisibly under its own text, so all cards take the same room.
 */
package unnamed

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import se.elnefen.vaccine.models.UpcomingVaccination

@Composable
fun UpcomingVaccines(
    upcomingVaccines: ImmutableList<UpcomingVaccination>,
    onUpcomingVaccinationClick: (vaccination: UpcomingVaccination) -> Unit,
    modifier: Modifier = Modifier,
    initiallyExpanded: Boolean = true,
) {
    // The flag survives recomposition, but initiallyExpanded is read only on first composition, so
    // a later change to that argument does not reset it.
    var expanded by remember { mutableStateOf(initiallyExpanded) }

    // Because of animateContentSize, the column's height animates when the rows appear or
    // disappear.
    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(DimensionLocal.current.sectionGap)
    ) {
        CollapsibleSectionHeader(
            title = stringResource(R.string.clinic_home_upcoming_vaccine_count, upcomingVaccines.size),
            expanded = expanded,
            onClick = { expanded = !expanded },
        )

        if (expanded) {
            VaccineCardRows(
                upcomingVaccines = upcomingVaccines.toImmutableList(),
                onUpcomingVaccinationClick = onUpcomingVaccinationClick,
            )
        }
    }
}

@Composable
fun VaccineCardRows(
    upcomingVaccines: ImmutableList<UpcomingVaccination>,
    onUpcomingVaccinationClick: (vaccination: UpcomingVaccination) -> Unit,
    modifier: Modifier = Modifier,
) {
    // For names "MMR" and "Hepatitis B", the longest is "Hepatitis B", and on a tie maxByOrNull
    // keeps the first one. With an empty list both values become empty strings, so the hidden
    // texts take no room.
    val longestName = upcomingVaccines.maxByOrNull { it.vaccineName.length }?.vaccineName.orEmpty()
    // Subtitle of the vaccination whose id is the longest
    val longestId = upcomingVaccines.maxByOrNull { it.vaccineId.length }
        ?.let { stringResource(R.string.clinic_home_vaccine_id, it.vaccineId) }.orEmpty()

    Column(
        modifier = modifier.animateContentSize(),
        verticalArrangement = Arrangement.spacedBy(DimensionLocal.current.itemGap)
    ) {
        // chunked(2) splits five items into rows of 2, 2 and 1.
        upcomingVaccines.chunked(2).forEach { rowItems ->
            Row(
                verticalAlignment = Alignment.Top
            ) {
                rowItems.forEach { vaccine ->
                    VaccineCard(
                        title = vaccine.vaccineName,
                        longestName = longestName,
                        longestId = longestId,
                        modifier = Modifier.weight(1f).padding(DimensionLocal.current.itemGap),
                        takenDoses = vaccine.takenDoses,
                        totalDoses = vaccine.totalDoses,
                        content = {
                            Icon(
                                painter = painterResource(R.drawable.needle_24),
                                contentDescription = vaccine.vaccineName
                            )
                        },
                        subtitle = stringResource(R.string.clinic_home_vaccine_id, vaccine.vaccineId),
                        onClick = { onUpcomingVaccinationClick(vaccine) },
                    )
                }

                // A lone last card gets a Spacer of equal weight beside it, so it keeps half the
                // row instead of stretching across the whole width.
                if (rowItems.size != 2) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}

@Composable
fun CollapsibleSectionHeader(
    title: String,
    expanded: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The arrow sits at 0 degrees while expanded and at 180 degrees while collapsed, and tween()
    // animates between the two with its default settings.
    val indicatorRotation by animateFloatAsState(
        targetValue = if (expanded) 0f else 180f,
        animationSpec = tween(),
        label = "",
    )
    // The source is remembered so the same instance lasts across recompositions. With indication
    // set to null, a click shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }

    Row(
        modifier = modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = onClick
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights of 0.1, 0.8 and 0.1 give the title four fifths of the row width and each icon
        // one tenth.
        Icon(
            painter = painterResource(R.drawable.vaccine_24),
            contentDescription = null,
            modifier = Modifier.weight(0.1f),
            tint = AppColors.current.contentColor,
        )

        Text(
            text = title,
            modifier = Modifier.weight(0.8f),
            color = AppColors.current.contentColor,
            style = AppTheme.typography.sectionTitle,
            textAlign = TextAlign.Start,
        )

        Icon(
            painter = painterResource(R.drawable.arrow_down_24),
            contentDescription = stringResource(R.string.toggle_section),
            modifier = Modifier.rotate(indicatorRotation).weight(0.1f),
            tint = AppColors.current.contentColor,
        )
    }
}

/**
 * One upcoming vaccination: its icon, name, subtitle and taken of total doses; a click opens it.
 * The longest name and id of the list are laid out unseen under the name and subtitle, so every
 * card of the rows takes the same room.
 */
@Composable
fun VaccineCard(
    title: String,
    longestName: String,
    longestId: String,
    takenDoses: Int,
    totalDoses: Int,
    content: @Composable () -> Unit,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(DimensionLocal.current.itemGap),
    ) {
        content()
        // Box stacks both texts in the same spot. The transparent longest name still takes part in
        // layout, so the box is at least as large as it, and a shorter title does not make the
        // card smaller.
        Box {
            Text(text = longestName, modifier = Modifier.alpha(0f), style = AppTheme.typography.sectionTitle)
            Text(text = title, color = AppColors.current.contentColor, style = AppTheme.typography.sectionTitle)
        }
        Box {
            Text(text = longestId, modifier = Modifier.alpha(0f))
            Text(text = subtitle, color = AppColors.current.contentColor)
        }
        // A vaccination with one of three doses taken shows "1/3".
        Text(text = "$takenDoses/$totalDoses", color = AppColors.current.contentColor)
    }
}
