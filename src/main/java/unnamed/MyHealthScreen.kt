package unnamed

import androidx.compose.material.Text as AppText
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
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun HealthItem(
    item: RecordTab,
    onAction: (RecordTab) -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = LocalIconSizes.current.regular
) {
    // Remembered so the same source survives recomposition; together with indication = null, a
    // press shows no ripple or highlight.
    val interactionSource = remember { MutableInteractionSource() }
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
        // The leading icon's description is the same label as the row text.
        Icon(
            painter = painterResource(item.info.iconRes),
            contentDescription = stringResource(item.info.labelRes),
            modifier = Modifier.size(iconSize),
            tint = AppTheme.colors.icon,
        )
        // Resolved once and reused as the format argument of the trailing icon's description.
        val title = stringResource(item.info.labelRes)
        AppText(
            text = title,
            modifier = Modifier.weight(1f).padding(start = AppTheme.dimens.paddingMedium),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.bodyMedium,
        )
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
        // Only the timeline entry is listed here, with a larger icon and its own horizontal
        // insets.
        HealthItem(
            item = RecordTab.TimelineTab,
            onAction = onAction,
            modifier =
                Modifier.padding(
                    start = AppTheme.dimens.paddingLarge,
                    end = AppTheme.dimens.paddingMedium
                ),
            iconSize = AppTheme.dimens.iconSizeLarge,
        )
        // Gap and divider close the list below the last item.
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
            HealthItem(item = RecordTab.VaccinationCardTab, onAction = onAction)
        }
    }
}

@Composable
fun HealthSurface(
    modifier: Modifier = Modifier,
    onAction: (RecordTab) -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = { MyHealthTopBar() },
        backgroundColor = LocalScreenColors.current.background,
    ) {
        // The scaffold body shows the health information section only.
        HealthInfo(onAction = onAction)
    }
}

@Composable
fun MyHealthScreen(
    modifier: Modifier = Modifier,
    navigator: AppNavigator = rememberNavigator<AppNavigator>(),
    viewModel: AnalyticsViewModel = hiltViewModel(),
) {
    // Keyed on the view model, so collection restarts only when the instance changes and stops
    // when this screen leaves composition; events emitted while no collector is active are not
    // handled here.
    LaunchedEffect(viewModel) {
        viewModel.events.collect {
            when (it) {
                is AnalyticsViewModel.NavigationEvent.NavigateToTimeline -> navigator.openTimeline()

                is AnalyticsViewModel.NavigationEvent.NavigateToVaccinations ->
                    navigator.openVaccinations()

                is AnalyticsViewModel.NavigationEvent.NavigateToJournal -> navigator.openJournal()

                is AnalyticsViewModel.NavigationEvent.NavigateToWebView ->
                    navigator.openWebView(destination = it.destination)
            }
        }
    }

    // Status bar color follows the same screen palette as the scaffold background.
    SystemBarColor(LocalScreenColors.current.statusBar)

    // The mapping has no else branch, so every RecordTab value needs its own action; adding a
    // value to RecordTab fails to compile until it is mapped here.
    HealthSurface(modifier = modifier) {
        viewModel.onAction(
            action =
                when (it) {
                    RecordTab.TestResultsTab -> AnalyticsViewModel.ClickEvent.TestResultsClicked
                    RecordTab.PrescriptionTab -> AnalyticsViewModel.ClickEvent.PrescriptionClicked
                    RecordTab.ReferralTab -> AnalyticsViewModel.ClickEvent.ReferralClicked
                    RecordTab.JournalTab -> AnalyticsViewModel.ClickEvent.JournalNotesClicked
                    RecordTab.TimelineTab -> AnalyticsViewModel.ClickEvent.TimelineClicked
                    RecordTab.VaccinationCardTab -> AnalyticsViewModel.ClickEvent.VaccinationCardClicked
                }
        )
    }
}
