/*
 * Draws the vaccination list for one profile: the profile name as a heading above a
 * VaccineCategoryList. The state's categories and upcoming vaccines are passed to that list, and
 * both click callbacks go straight through. Spacing, text styles and colours come from the theme's
 * composition locals.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import se.elnefen.vaccine.models.UpcomingVaccination
import se.elnefen.vaccine.models.VaccineCategory

/**
 * paddingValues is passed on as showUpcoming, and the category list uses it to decide whether
 * upcoming vaccinations appear.
 */
@Composable
fun VaccinationListContent(
    state: ViewState,
    onVaccinationClick: (UpcomingVaccination) -> Unit,
    onCategoryClick: (VaccineCategory) -> Unit,
    paddingValues: Boolean,
) {
    val dimensions = LocalDimensions.current
    val textStyles = LocalTextStyles.current
    val colors = LocalColors.current

    Column(
        modifier = Modifier.padding(dimensions.contentPadding)
    ) {
        Text(
            text = state.profileName,
            style = textStyles.heading2,
            modifier = Modifier.padding(bottom = dimensions.textSpacing),
            color = colors.textPrimary,
        )
        // toList hands the list plain Lists, whatever collection types the state holds.
        VaccineCategoryList(
            vaccineCategories = state.categories.toList(),
            upcomingVaccines = state.upcomingVaccines.toList(),
            onUpcomingVaccinationClick = onVaccinationClick,
            onItemClick = onCategoryClick,
            showUpcoming = paddingValues,
        )
    }
}
