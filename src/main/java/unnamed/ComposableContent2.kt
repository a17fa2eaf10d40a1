/*
 * Lays out a listing screen as a column filling the padded area, with an optional tab row on top
 * and the selected tab's page below it. The selected index is saveable state shared by the
 * indicator, the tabs and the page lookup, so a tab change recomposes the page. The callbacks pass
 * through to the page, except onDismiss, which goes to the tabs.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TabRow
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

@Composable
fun ListingTabsContent(
    state: PaddingValues,
    config: ScreenState2,
    navigator: ImageLoader,
    onSearchQueryChange: (String) -> Unit,
    onItemSelect: (CommonDialogData) -> Unit,
    onTextChange: (String) -> Unit,
    onActionClick: (ListingCategory) -> Unit,
    onDismiss: () -> Unit,
) {
    Column(Modifier.padding(state).fillMaxSize()) {
        // rememberSaveable keeps the chosen index across recomposition and saved-state
        // restoration, starting at 0.
        val selectedTab = rememberSaveable { mutableIntStateOf(0) }
        // The tab row is shown only when the toggle does not hide it and the screen has tabs
        if (!FeatureFlags.get(FeatureKeys.tabsHidden) && config.tabs.size > 1) {
            TabRow(
                selectedTabIndex = selectedTab.intValue,
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = contentColorFor(MaterialTheme.colorScheme.primary),
                indicator = { tabPositions -> ListingTabIndicator(tabPositions, selectedTab) },
                divider = {},
                tabs = { ListingTabs(config, selectedTab, onDismiss) },
            )
        }
        // The page is looked up by the saved index even when the tab row is hidden, so it then
        // stays on that index, which is 0 at first.
        ListingTabPage(
            config.tabs[selectedTab.intValue].content,
            navigator,
            onSearchQueryChange,
            onItemSelect,
            onTextChange,
            onActionClick,
            Modifier.fillMaxSize(),
        )
    }
}
