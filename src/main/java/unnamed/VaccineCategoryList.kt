/*
 * Shows a vertically scrolling vaccine page: optional upcoming-vaccination cards, one full-width
 * button per category, and, when upcoming vaccinations are enabled, a subtitled text below. Taps
 * pass the tapped vaccination or category to the matching callback.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.toImmutableList
import se.elnefen.vaccine.models.UpcomingVaccination
import se.elnefen.vaccine.models.VaccineCategory

/**
 * showUpcoming defaults to the upcomingVaccinations feature flag cast with as Boolean, so a
 * non-Boolean flag value throws ClassCastException.
 */
@Composable
fun VaccineCategoryList(
    vaccineCategories: List<VaccineCategory>,
    upcomingVaccines: List<UpcomingVaccination>,
    onUpcomingVaccinationClick: (UpcomingVaccination) -> Unit,
    onItemClick: (VaccineCategory) -> Unit,
    modifier: Modifier = Modifier,
    showUpcoming: Boolean = FeatureFlags.get(FeatureFlag.upcomingVaccinations) as Boolean,
    showFooter: Boolean = true,
) = Column(modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
    // spacedBy puts an item-spacing gap between this column's children, so the section spacer adds
    // to that gap.
    Column(verticalArrangement = Arrangement.spacedBy(DimensionLocal.current.itemSpacing)) {
        // Both the flag and a non-empty list are needed; otherwise the cards, divider and spacer
        // are all omitted.
        if (showUpcoming && upcomingVaccines.isNotEmpty()) {
            VaccineCardRows(upcomingVaccines.toImmutableList(), onUpcomingVaccinationClick)
            Divider(color = AppColors.current.divider)
            Spacer(modifier = Modifier.height(DimensionLocal.current.sectionSpacing))
        }

        Column(verticalArrangement = Arrangement.Center) {
            vaccineCategories.forEach { category ->
                ButtonUi(
                    modifier = Modifier.fillMaxWidth(),
                    name = category.name,
                    onClick = { onItemClick(category) },
                )
                // Every button, the last included, gets this spacer, since the Center-arranged
                // column adds no spacing itself.
                Spacer(modifier = Modifier.height(DimensionLocal.current.itemSpacing))
            }
        }
    }

    // This depends only on the flag, so the text still shows when there are no upcoming
    // vaccinations.
    if (showUpcoming) {
        SubtitledText(
            title = stringResource(R.string.feature__vaccine__more__title),
            subtitle = stringResource(R.string.feature__vaccine__more__subtitle),
            modifier = Modifier.wrapContentHeight().fillMaxWidth(),
        )
    }
}
