/*
 * Builds a health screen whose rows report taps as RecordTab values, and turns those taps and the
 * view model's navigation events into screen changes. A tap travels up from HealthItem through
 * HealthActions, HealthInfo and HealthSurface to MyHealthScreen, which maps the tab to a
 * ClickEvent and passes it to viewModel.onAction. Separately, a LaunchedEffect collects
 * viewModel.events and calls one navigator method per event, and web journal destinations go
 * through the private openWebView extension.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * A journal page (journal notes, referrals, test results) opens in the national journal's web
 * view, as the journal itself does.
 */
private fun AppNavigator.openWebView(destination: JournalCategory) {
    // The destination travels in the fragment's arguments bundle under "arg-destination", which
    // Android keeps across fragment recreation, so the reading side must use the same key.
    replaceFragment(
        BankIdFragment4().apply { arguments = bundleOf("arg-destination" to destination) },
    )
}

/**
 * A fixed-height row of leading icon, label and trailing icon that reports its item to onAction
 * when tapped.
 */
@Composable
fun HealthItem(
    item: RecordTab,
    onAction: (RecordTab) -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = AppTheme.dimens.iconSize
) {
    // Remembered so the same source survives recomposition; because indication is null below, taps
    // show no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    // clickable comes after padding in the chain, so the touch area is the row inside the padding,
    // not the padding itself.
    Row(
        modifier =
            modifier
                .height(AppTheme.dimens.listItemHeight)
                .padding(AppTheme.dimens.paddingExtraSmall)
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onAction(item) },
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(item.info.iconRes),
            contentDescription = stringResource(item.info.labelRes),
            modifier = Modifier.size(iconSize),
            tint = AppTheme.colors.icon,
        )
        val title = stringResource(item.info.labelRes)
        // weight(1f) gives the label all the width the icons leave, which pushes the trailing icon
        // to the end; long labels are cut to one line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.weight(1f).padding(start = AppTheme.dimens.paddingMedium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyMedium,
        )
        // Its description is formatted with the label text, and no tint is passed, so Material's
        // default content colour applies instead of the leading icon's colour.
        Icon(
            painter = painterResource(2131231148),
            contentDescription = stringResource(2131951645, title),
            modifier = Modifier.size(AppTheme.dimens.iconSizeSmall).padding(AppTheme.dimens.paddingSmall),
        )
    }
}

@Composable
fun HealthActions(modifier: Modifier = Modifier, onAction: (RecordTab) -> Unit) {
    Column(modifier = modifier) {
        // The timeline row gets a larger icon and more start than end padding, and a small gap and
        // a divider follow it.
        HealthItem(
            item = RecordTab.TimelineTab.Instance,
            onAction = onAction,
            modifier =
                Modifier.padding(
                    start = AppTheme.dimens.paddingLarge,
                    end = AppTheme.dimens.paddingMedium
                ),
            iconSize = AppTheme.dimens.iconSizeLarge,
        )
        Spacer(modifier = Modifier.height(AppTheme.dimens.paddingSmall))
        Divider(color = AppTheme.colors.divider)
    }
}

@Composable
fun HealthInfo(modifier: Modifier = Modifier, onAction: (RecordTab) -> Unit) {
    TitledSection(title = stringResource(R.string.health_information_title), modifier = modifier) {
        Card {
            HealthActions(onAction = onAction)
        }
    }
}

@Composable
fun HealthSummary(modifier: Modifier = Modifier, onAction: (RecordTab) -> Unit) {
    TitledSection(title = stringResource(2131952477), modifier = modifier) {
        Card {
            HealthItem(item = RecordTab.VaccinationCardTab.Instance, onAction = onAction)
        }
    }
}

/**
 * Places HealthInfo under MyHealthTopBar on the theme background and forwards taps unchanged.
 */
@Composable
fun HealthSurface(
    modifier: Modifier = Modifier,
    onAction: (RecordTab) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = { MyHealthTopBar() },
        backgroundColor = LocalColors.current.background,
    ) {
        HealthInfo(onAction = onAction)
    }
}

@Composable
fun MyHealthScreen(
    modifier: Modifier = Modifier,
    navigator: AppNavigator2 = rememberNavigator<AppNavigator2>(),
    viewModel: AnalyticsViewModel = hiltViewModel(),
) {
    // Keyed on viewModel, so collection restarts only when a different view model instance
    // arrives, and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                is AnalyticsViewModel.NavigationEvent.NavigateToTimeline -> navigator.openTimeline()

                is AnalyticsViewModel.NavigationEvent.NavigateToVaccinations ->
                    navigator.openStartScreen()

                is AnalyticsViewModel.NavigationEvent.NavigateToMyPrescriptions -> navigator.openDashboard()

                is AnalyticsViewModel.NavigationEvent.NavigateToWebView ->
                    navigator.openWebView(destination = it.destination)
            }
        }
    }

    ScreenBackground(LocalColors.current.statusBar)

    // Every RecordTab value has its own action; the last one is the else branch.
    HealthSurface(modifier = modifier) {
        // For example, tapping the timeline row sends RecordTab.TimelineTab.Instance, which maps
        // to TimelineClicked.
        viewModel.onAction(
            action =
                when (it) {
                    RecordTab.TestResultsTab.Instance -> AnalyticsViewModel.ClickEvent.TestResultsClicked
                    RecordTab.PrescriptionTab.Instance -> AnalyticsViewModel.ClickEvent.PrescriptionClicked
                    RecordTab.ReferralTab.Instance -> AnalyticsViewModel.ClickEvent.ReferralClicked
                    RecordTab.JournalNotesTab.Instance -> AnalyticsViewModel.ClickEvent.JournalNotesClicked
                    RecordTab.TimelineTab.Instance -> AnalyticsViewModel.ClickEvent.TimelineClicked
                    // RecordTab.VaccinationCardTab, the last of RecordTab's six tabs.
                    else -> AnalyticsViewModel.ClickEvent.VaccinationCardClicked
                }
        )
    }
}
