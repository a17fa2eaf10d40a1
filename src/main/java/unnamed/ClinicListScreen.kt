/*
 * Shows the clinics near a region under a heading and divider, with a two-tab selector that
 * switches the content between a list and a map. The chosen view is local state seeded from
 * viewType. Tab clicks update that state, and the crossfade swaps the content. Clinic clicks go
 * straight to onItemClicked in either view, and the enabled flag is passed to the surrounding
 * content container.
 */
package unnamed

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ClinicListScreen(
    clinics: ImmutableList<Clinic>,
    region: String,
    enabled: Boolean,
    onItemClicked: (Clinic) -> Unit,
    modifier: Modifier = Modifier,
    viewType: ViewType = ViewType.List,
) {
    // remember keeps the first viewType across recompositions, so a later change to the viewType
    // argument does not switch the view; only a tab click does.
    var type by remember { mutableStateOf(viewType) }
    Column(modifier = modifier) {
        Text(
            text = stringResource(R.string.Closest_clinics_in_region_X, region),
            modifier = Modifier
                .padding(bottom = AppTheme.dimens.spacing_md)
                .padding(horizontal = AppTheme.dimens.spacing_lg)
                .animateContentSize(),
            color = AppTheme.colors.n100,
            style = AppTheme.typography.h6,
        )

        SectionDivider(
            modifier = Modifier
                .padding(top = AppTheme.dimens.spacing_md, bottom = AppTheme.dimens.spacing_xl)
                .padding(horizontal = AppTheme.dimens.spacing_lg)
        )

        val tabModifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.spacing_lg)
            .padding(bottom = AppTheme.dimens.spacing_sm)

        // The tab order must follow ViewType's declaration order, because the selector is driven
        // by type.ordinal. For example, List at index 0 and Map at index 1 line up only if
        // ViewType declares List first and Map second.
        val items = listOf(
                TabSelectorItem(
                    name = stringResource(R.string.Clinic_Preview_List_View),
                    image = Icons.Filled.List,
                    type = ViewType.List,
                ), TabSelectorItem(
                    name = stringResource(R.string.Clinic_Preview_Map_View),
                    image = Icons.Filled.LocationOn,
                    type = ViewType.Map,
                )
        ).toImmutableList()

        // The second onSelect argument is ignored; only the selected ViewType is stored.
        TabSelector(
            items = items,
            onSelect = { selectedType, _ -> type = selectedType },
            modifier = tabModifier,
            selected = type.ordinal,
        )

        Spacer(modifier = Modifier.height(AppTheme.dimens.spacing_md))

        ContentContainer(enabled = enabled) {
            // Fades over 500 ms between views. Any type other than Map falls through to the list,
            // so a new ViewType would also show the list.
            Crossfade(targetState = type, animationSpec = tween(500), label = "") { currentType ->
                if (currentType == ViewType.Map) {
                    ClinicMap(clinics = clinics, onItemClicked = onItemClicked)
                } else {
                    ClinicListContent(clinics = clinics, onItemClicked = onItemClicked)
                }
            }
        }
    }
}
