/*
 * Builds a clinic patient screen in Compose. MyClinicScreen sends each navigation event from the
 * view model to the navigator and asks the view model to load data. It then hosts a NavHost whose
 * start route comes from the current state, and shows an error dialog when loading children fails.
 * ClinicTabs stacks a header, an optional Adult/Children switcher and a loading area that shows
 * either the user's own profile or ChildrenList. ChildrenList groups entries by clinic name into
 * cards inside a scrolling column, with a fading strip over its top edge.
 */
package unnamed

import androidx.compose.material.Text
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.collectLatest

/**
 * Draws a full-width bar of the theme's header height and colour, with a title vertically centred
 * at the start edge.
 */
@Composable
fun ClinicHeader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.headerHeight)
            .background(AppTheme.colors.headerBackground),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = stringResource(2131952470),
            modifier = Modifier.padding(
                horizontal = AppTheme.spacing.contentPadding,
                vertical = AppTheme.spacing.itemSpacing
            ),
            color = AppTheme.colors.onHeaderBackground,
            style = AppTheme.typography.title
        )
    }
}

/**
 * Lays out the header, the tab switcher and the content of the selected tab, plus an error dialog
 * when dialog is non-null. When the caller omits showChildren, it is read from the add-child
 * feature flag on every composition that uses the default, so the flag must hold a Boolean.
 */
@Composable
fun ClinicTabs(
    adultTab: PatientListingViewModel.Tab.Adult,
    childrenTab: PatientListingViewModel.Tab.Children?,
    selectedTab: PatientListingViewModel.Tab,
    onTabSelected: (PatientListingViewModel.Tab) -> Unit,
    onChildSelected: (String, Boolean) -> Unit,
    onDialogDismissed: () -> Unit,
    onAddChild: () -> Unit,
    modifier: Modifier = Modifier,
    dialog: FailedToLoadChildren? = null,
    showChildren: Boolean = FeatureFlags.get(FeatureToggles.addChildFlow) as Boolean,
) {
    Column(modifier = modifier) {
        ClinicHeader()
        // The Row and its padding are placed whenever the flag is on and childrenTab has arrived,
        // even with no children; only the selector inside it is skipped in that case.
        if (showChildren && childrenTab != null) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimensions.current.horizontalPadding)
                    .padding(top = LocalDimensions.current.horizontalPadding)
            ) {
                val tabs = persistentListOf(adultTab, childrenTab)
                // The tab switcher is only shown once there are children to pick from
                if (childrenTab.patientsAndClinics.isNotEmpty()) {
                    // Each TabSelectorItem carries its Tab, so onSelect gets the tab back directly and the
                    // index goes unused.
                    val items = tabs.map { TabSelectorItem(stringResource(it.labelRes), null, it) }.toImmutableList()
                    // selected must match the order of tabs, with Adult at 0 and Children at
                    // 1. Reordering the list means changing this mapping too, and a new Tab
                    // subtype needs its own branch.
                    TabSelector(
                        items = items,
                        onSelect = { tab: PatientListingViewModel.Tab, _: Int -> onTabSelected(tab) },
                        selected = when (selectedTab) {
                            is PatientListingViewModel.Tab.Adult -> 0
                            is PatientListingViewModel.Tab.Children -> 1
                        }
                    )
                }
            }
        }
        // weight(1f) gives this container the height left after the header and the switcher row.
        // It stays in its loading state until childrenTab is non-null. Because of that, the
        // empty-list fallback below only matters if the content is drawn while childrenTab is
        // still null.
        LoadingContainer(
            modifier = Modifier.fillMaxWidth().weight(1f),
            isLoading = childrenTab == null
        ) { val m = Modifier
            // Adult always shows the signed-in user's own profile, whatever childrenTab holds;
            // only the Children branch reads the children data.
            when (selectedTab) {
                is PatientListingViewModel.Tab.Adult ->
                    ProfileClinicScreen(patientInfo = PatientInfo.User)

                is PatientListingViewModel.Tab.Children ->
                    ChildrenList(
                        clinicList = (childrenTab?.patientsAndClinics ?: emptyList()).toImmutableList(),
                        onChildSelected = onChildSelected,
                        onAddChild = onAddChild,
                        modifier = m
                    )
            }
        }
    }
    // The dialog is composed after the Column, so it appears on top whether or not the content is
    // still loading. Accepting and dismissing both call onDialogDismissed, and a null error
    // message shows as empty text.
    dialog?.let {
        ErrorDialog(
            text = it.error.message.orEmpty(),
            onAccept = onDialogDismissed,
            onDismiss = onDialogDismissed
        )
    }
}

/**
 * Hosts the clinic flow. Navigation comes from view-model events rather than callbacks, and the
 * start route comes from state.startingPoint.
 */
@Composable
fun MyClinicScreen(
    modifier: Modifier = Modifier,
    viewModel: PatientListingViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator(),
    navController: NavHostController = rememberNavController()
) {
    val launcher = rememberLauncherForActivityResult(IntentResultContract()) { }

    // Keyed on viewModel, so collection starts once and restarts only if a different view model
    // instance is passed. With collectLatest, a handler still running when the next event arrives
    // is cancelled. NavigateToListing and StartListingFlow lead to the same call, opening the
    // listing offer with the MyClinic origin.
    LaunchedEffect(viewModel) {
        viewModel.events
            .collectLatest { event ->
                when (event) {
                    is PatientListingViewModel.NavEvent.NavigateToListing ->
                        navigator.openListingOffer(ListingOrigin.MyClinic)

                    is PatientListingViewModel.NavEvent.NavigateToProfileClinic ->
                        navigator.openPatientProfile(event.profileId)

                    is PatientListingViewModel.NavEvent.GoBack ->
                        navigator.navigateBack()

                    is PatientListingViewModel.NavEvent.StartListingFlow ->
                        navigator.openListingOffer(ListingOrigin.MyClinic)

                    is PatientListingViewModel.NavEvent.NavigateToAddChild ->
                        navigator.openAddProfile(ScreenRoute.Default)

                    is PatientListingViewModel.NavEvent.NavigateToCategories ->
                        navigator.openCategoryScreen()
                }
            }
    }

    // Wrapping the lifecycle owner in updated state keeps the value read by the effect key current
    // on each recomposition.
    val lifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)
    // LoadData is sent on first composition and again whenever the lifecycle owner changes, since
    // each key change disposes and restarts the effect. Nothing needs undoing, so onDispose is
    // empty.
    DisposableEffect(lifecycleOwner) {
        viewModel.handleAction(PatientListingViewModel.Action.LoadData)
        onDispose { }
    }

    // The State object itself is passed to the overview screen below, so that screen reads the
    // newest value at its own read sites.
    val state = viewModel.stateFlow.collectAsState()
    // The overview's screens take their view models from the screen's host, not the route's entry.
    val hostOwner = checkNotNull(LocalViewModelStoreOwner.current)
    NavHost(
        navController = navController,
        startDestination = state.value.startingPoint.path,
        modifier = modifier
    ) {
        // The overview gets the same viewModel instance explicitly, so it shares state and events
        // with this screen.
        composable(Route.MyClinicRoute.instance.path) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides hostOwner) { MyClinicOverviewScreen(state, viewModel) }
        }
        composable(Route.UnlistedNoClinicsRoute.instance.path) {
            CompositionLocalProvider(LocalViewModelStoreOwner provides hostOwner) {
                // Seeking digital care goes to the category screen. Showing a clinic opens it with
                // the default origin and the flag false.
                UnlistedNoClinicScreen(
                    onNavigateSeekDigitalCare = navigator::openCategoryScreen,
                    onNavigateShowClinic = { clinicId -> navigator.openClinicOrigin(ListingOrigin.OriginDefault, clinicId, false) },
                )
            }
        }
    }

    // Handle errors
    if (state.value.loadChildrenError != null) {
        // Both buttons leave the screen through navigateBack instead of retrying. The message
        // falls back to empty text when the error has none.
        ErrorDialog(
            text = state.value.loadChildrenError?.error?.message.orEmpty(),
            onAccept = { navigator.navigateBack() },
            onDismiss = { navigator.navigateBack() }
        )
    }
}

/**
 * Lists children grouped by clinicName. groupBy keeps each name's first-appearance order, so
 * [A(X), B(null), C(X)] becomes a card for X holding A then C, followed by a card for B's null
 * group.
 */
@Composable
fun ChildrenList(
    clinicList: ImmutableList<PatientEntry>,
    onChildSelected: (String, Boolean) -> Unit,
    onAddChild: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer Box lets the fade strip be drawn over the scrolling column instead of below it.
    Box(modifier = modifier) {
        // Padding comes after verticalScroll, so it sits inside the scrolled content.
        // animateContentSize tweens height changes when groups or rows are added or removed.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(horizontal = LocalDimensions.current.horizontalPadding)
                .animateContentSize(animationSpec = tween()),
            verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.sectionSpacing)
        ) {
            // Leaves space at the top so the first card starts below the fade strip's densest
            // part.
            Spacer(Modifier.height(LocalDimensions.current.contentSpacing))
            clinicList
                .groupBy { it.clinicName }
                .forEach { (label, children) ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(AppTheme.spacing.cornerRadius))
                            .background(AppTheme.colors.cardBackground)
                    ) {
                        Column(
                            modifier = Modifier.padding(horizontal = AppTheme.spacing.itemSpacing),
                            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.itemSpacing)
                        ) {
                            // A non-null clinic name gives the card the garden title; the null
                            // group, holding children with no clinic, is titled as the user's own
                            // children.
                            Text(
                                text = stringResource(
                                    if (label != null) R.string.patient_listing_garden else R.string.my_children
                                ),
                                modifier = Modifier.padding(AppTheme.spacing.contentPadding),
                                color = AppTheme.colors.sectionTitle,
                                style = AppTheme.typography.sectionTitle
                            )
                            // Each row shows the group's clinic name as its subtitle, which is
                            // null for the no-clinic group. Tapping a row reports the child's id
                            // with false.
                            children.forEach { child ->
                                PatientRow(
                                    name = child.name,
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .clickable { onChildSelected(child.id, false) },
                                    subtitle = label,
                                    leadingContent = { PatientAvatar(child) }
                                )
                            }
                            // Bottom padding inside each card, since the Column only spaces items
                            // between each other.
                            Spacer(Modifier.height(LocalDimensions.current.cardBottomSpacing))
                        }
                    }
                }
            // The add button comes after every card and is shown even when clinicList is empty, so
            // a user with no children can still add one.
            AddChildButton(
                onClick = onAddChild,
                modifier = Modifier.padding(LocalDimensions.current.contentSpacing)
            )
            // Space below the button so it can scroll clear of the bottom edge.
            Spacer(Modifier.height(LocalDimensions.current.horizontalPadding))
        }
        // Fades out content scrolled under the top edge
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(LocalDimensions.current.fadeHeight)
                .background(
                    Brush.verticalGradient(
                        listOf(LocalColors.current.background, Color.Transparent)
                    )
                )
        )
    }
}
