package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Tab
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * My clinic for a listed user: MyClinicViewModel's tabs under its toolbar title (the title only
 * with showTopBar), loading until the tabs are known. A failed load shows its error dialog through
 * onItemSelected.
 */
@Composable
fun ListingScreen(
    imageLoader: ImageLoader,
    onTextChanged: (String) -> Unit,
    onItemSelected: (CommonDialogData) -> Unit,
    onSearchChanged: (String) -> Unit,
    onActionClicked: (ListingCategory) -> Unit,
    showTopBar: Boolean = true,
    viewModel: MyClinicViewModel = hiltViewModel(),
) {
    LaunchedEffect(viewModel) {
        viewModel.eventChannel.flow.collect { event ->
            if (event is NavigationEvent2.NavigateToFailedToInitializeDialog) onItemSelected(event.dialogData)
        }
    }
    val state by viewModel.state.collectAsState()
    Scaffold(
        topBar = {
            if (showTopBar) {
                TopAppBar(
                    title = { Text(state.toolbarTitle.asString(LocalContext.current)) },
                    backgroundColor = LocalColors.current.background,
                    elevation = 0.dp,
                )
            }
        },
        backgroundColor = LocalColors.current.background,
    ) { padding ->
        LoadingContainer(isLoading = state.showLoading) {
            if (state.tabs.isNotEmpty()) {
                ListingTabsContent(padding, state, imageLoader, onTextChanged, onItemSelected, onSearchChanged, onActionClicked) {}
            }
        }
    }
}

/** One tab per entry of the screen's tabs, titled from its text; a tap selects it. */
@Composable
fun ListingTabs(config: ScreenState2, selectedTab: MutableIntState, onTabSelected: () -> Unit) {
    val context = LocalContext.current
    config.tabs.forEachIndexed { index, tab ->
        Tab(
            selected = selectedTab.intValue == index,
            onClick = {
                selectedTab.intValue = index
                onTabSelected()
            },
            text = { Text(tab.title.asString(context)) },
        )
    }
}

/** The tab row's indicator under the selected tab. */
@Composable
fun ListingTabIndicator(tabPositions: List<TabPosition>, selectedTab: MutableIntState) {
    with(TabRowDefaults) {
        SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[selectedTab.intValue]))
    }
}

/**
 * A tab's page: a listed or signed user sees their own clinic, an unlisted user the listing offer
 * from the my clinic tab; the profiles tab shows the account's profiles and children (MyClinicScreen).
 */
@Composable
fun ListingTabPage(
    content: ScreenState2.TabContent,
    imageLoader: ImageLoader,
    onSignListing: (String) -> Unit,
    onShowErrorDialog: (CommonDialogData) -> Unit,
    onReadMoreClicked: (String) -> Unit,
    onSigned: (ListingCategory) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier) {
        when (content) {
            ScreenState2.TabContent.UserClinic,
            ScreenState2.TabContent.UserSigned -> ProfileClinicScreen(patientInfo = PatientInfo.User)
            ScreenState2.TabContent.UserNotListed ->
                StartListingScreen(ListingOfferOrigin.MyClinicTab, onSignListing, onShowErrorDialog, onReadMoreClicked, onSigned)
            ScreenState2.TabContent.UserUnknown -> MyClinicScreen()
        }
    }
}
