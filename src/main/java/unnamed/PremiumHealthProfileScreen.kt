/*
 * Shows a health profile: a header, then one expandable row per result category and a button that
 * starts a health assessment, with three dialogs layered over it. PremiumHealthProfileScreen links
 * the view model to the stateless PremiumHealthProfileContent. It fires a load action when it
 * enters composition, turns every user gesture into a view-model action, and collects screen
 * events to drive the navigator. State flows one way, from uiStateFlow down into the content,
 * while clicks flow back up as actions. Each ColorTokenRow keeps its own expanded flag and picks
 * its dot color by matching the item's color name against the theme.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints

/**
 * Draws the whole screen from uiState alone and owns no state; every callback is handed straight
 * to a dialog, button or row. The modifier parameter reaches only the inner list column, not the
 * scaffold or the header.
 */
@Composable
fun PremiumHealthProfileContent(
    uiState: PremiumHealthProfileViewModel.UiState,
    onBackPressed: () -> Unit,
    onHealthAssessmentPressed: () -> Unit,
    onFailedToInitializeDialogConfirmed: () -> Unit,
    onConfirmErrorDialog: () -> Unit,
    onLinkClicked: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The second argument here is an empty lambda, so only onFailedToInitializeDialogConfirmed can
    // reach the view model from this dialog.
    StateDialog(
        uiState.failedToInitializeDialogState,
        {},
        onFailedToInitializeDialogConfirmed
    )
    // Same wiring as the dialog above: the second callback is a no-op and only
    // onConfirmErrorDialog is forwarded.
    StateDialog(
        uiState.errorDialogState,
        {},
        onConfirmErrorDialog
    )

    // Either button hides it: HideErrorDialog hides this dialog too.
    StateDialog(
        uiState.closedHoursDialogState,
        onConfirmErrorDialog,
        onConfirmErrorDialog
    )


    // The top bar and the header column below both use primary70, so they read as one colored band
    // above the list.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = { BackButton(onClick = onBackPressed) },
                backgroundColor = LocalAppColors.current.primary70,
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppColors.current.surface
    ) { paddings ->
        Column {
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.primary70)
                    .fillMaxWidth()
            ) {
                Text(
                    stringResource(R.string.health_assessment_view_profile_title),
                    Modifier.padding(horizontal = AppTheme.dimensions.spacingMedium),
                    color = AppTheme.colors.onPrimary70,
                    style = AppTheme.typography.heading
                )
                Spacer(Modifier.height(AppTheme.dimensions.spacingSmall))
            }

            // Only this container gets the scaffold's inner paddings; the header column above it
            // is laid out without them.
            LoadingContainer(
                modifier = Modifier.padding(paddings),
                isLoading = uiState.isLoading
            ) {
                Column(modifier) {
                    // Rows follow the order of uiState.categories, and an empty list leaves only
                    // the start button. Link taps in any row go to onLinkClicked with that link's
                    // url.
                    uiState.categories.forEach { item ->
                        ColorTokenRow(item = item, onSelect = onLinkClicked)
                    }
                    ActionButton(stringResource(R.string.health_assessment_start), onHealthAssessmentPressed)
                }
            }
        }

    }

}
/**
 * One collapsible category row: tapping the header row flips a saved flag, which both turns the
 * chevron and shows or hides ColorTokenDetails below it. The modifier is applied to the clickable
 * header row, not to the outer column that holds the divider.
 */
@Composable
fun ColorTokenRow(
    item: PremiumHealthProfileViewModel.HealthResultItem,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // rememberSaveable keeps the flag across configuration changes. Inside the caller's forEach it
    // is tied to the row's position, so if the list changes order a flag stays with the slot
    // rather than with the item.
    val expand = rememberSaveable {
        mutableStateOf(false)
    }

    Column(
        Modifier
            .padding(top = AppTheme.dimensions.spacingMedium)
            .fillMaxWidth()
    ) {
        Row(
            modifier
                .clickable {
                    expand.value = !expand.value
                }
                .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
        ) {
            val colorScheme = AppTheme.colors
            // Maps the item's statusColor name to the theme color of the same name by exact,
            // case-sensitive match. For example "warning50" gives colorScheme.warning50, while
            // "Warning50" or any name not listed falls to Color.Unspecified.
            val color = when (item.statusColor) {
                "accent10" -> colorScheme.accent10
                "accent50" -> colorScheme.accent50
                "accent70" -> colorScheme.accent70
                "onPrimary10" -> colorScheme.onPrimary10
                "onPrimary30" -> colorScheme.onPrimary30
                "onPrimary50" -> colorScheme.onPrimary50
                "onPrimary70" -> colorScheme.onPrimary70
                "onPrimary90" -> colorScheme.onPrimary90
                "surface" -> colorScheme.surface
                "primary10" -> colorScheme.primary10
                "primary30" -> colorScheme.primary30
                "primary50" -> colorScheme.primary50
                "primary70" -> colorScheme.primary70
                "primary90" -> colorScheme.primary90
                "onWarning10" -> colorScheme.onWarning10
                "onWarning50" -> colorScheme.onWarning50
                "warning10" -> colorScheme.warning10
                "warning50" -> colorScheme.warning50
                "onNeutral10" -> colorScheme.onNeutral10
                "onNeutral30" -> colorScheme.onNeutral30
                "onNeutral50" -> colorScheme.onNeutral50
                "onNeutral70" -> colorScheme.onNeutral70
                "onNeutral90" -> colorScheme.onNeutral90
                "onCaution10" -> colorScheme.onCaution10
                "onCaution50" -> colorScheme.onCaution50
                "neutral10" -> colorScheme.neutral10
                "neutral30" -> colorScheme.neutral30
                "neutral50" -> colorScheme.neutral50
                "neutral70" -> colorScheme.neutral70
                "neutral90" -> colorScheme.neutral90
                "caution10" -> colorScheme.caution10
                "caution50" -> colorScheme.caution50
                "background" -> colorScheme.background
                "hangUp" -> colorScheme.hangUp
                "onCall" -> colorScheme.onCall
                "onSurface" -> colorScheme.onSurface
                "call" -> colorScheme.call
                "secondary10" -> colorScheme.secondary10
                "secondary30" -> colorScheme.secondary30
                "secondary50" -> colorScheme.secondary50
                "onAccent10" -> colorScheme.onAccent10
                "onAccent50" -> colorScheme.onAccent50
                "onAccent70" -> colorScheme.onAccent70
                "onSecondary10" -> colorScheme.onSecondary10
                "onSecondary30" -> colorScheme.onSecondary30
                "onSecondary50" -> colorScheme.onSecondary50
                "onSuccess10" -> colorScheme.onSuccess10
                "onSuccess50" -> colorScheme.onSuccess50
                "success10" -> colorScheme.success10
                "success50" -> colorScheme.success50
                "onHangUp" -> colorScheme.onHangUp
                "onBackground" -> colorScheme.onBackground
                else -> Color.Unspecified
            }

            // A 15 dp circle filled with the color chosen above marks the status.
            Canvas(
                modifier = Modifier
                    .padding(start = AppTheme.dimensions.spacingSmall)
                    .size(15.dp)
            ) {
                drawCircle(color)
            }
            Spacer(Modifier.width(AppTheme.dimensions.spacingMedium))
            // weight(1f) lets the category name take all the width left between the dot and the
            // chevron.
            Text(
                item.categoryName,
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.onSurface,
                style = AppTheme.typography.body
            )
            // Animates between 0 and 180 degrees with a default tween, so the down chevron points
            // up while the row is expanded and turns back when it collapses.
            val rotation = animateFloatAsState(if (expand.value) 180f else 0f, tween(), label = "")
            Image(
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier
                    .size(AppTheme.dimensions.iconSizeSmall)
                    .rotate(rotation.value)
            )
        }

        // Details are composed only while expanded, with the default enter and exit animations.
        AnimatedVisibility(visible = expand.value) {
            ColorTokenDetails(item, onSelect)
        }
        Spacer(Modifier.height(AppTheme.dimensions.spacingMedium))
        Divider(thickness = 1.dp, color = AppTheme.colors.neutral30)
    }
}


/**
 * The expanded part of a result row: its status, sub header and comments, then its links, each of
 * which hands its url to onSelect.
 */
@Composable
fun ColorTokenDetails(
    item: PremiumHealthProfileViewModel.HealthResultItem,
    onSelect: (String) -> Unit,
) {
    val context = LocalContext.current
    Column(Modifier.padding(horizontal = AppTheme.dimensions.spacingMedium)) {
        Text(item.status, color = AppTheme.colors.onSurface, style = AppTheme.typography.label)
        // subHeader is optional: a null value skips its text entirely.
        item.subHeader?.let {
            Text(it, color = AppTheme.colors.onSurface, style = AppTheme.typography.body)
        }
        item.comments.forEach { comment ->
            Spacer(Modifier.height(AppTheme.dimensions.spacingSmall))
            // Each comment is turned into display text by resolve, using the local context at
            // compose time.
            Text(comment.resolve(context), color = AppTheme.colors.onSurface, style = AppTheme.typography.body)
        }
        item.links.forEach { link ->
            Spacer(Modifier.height(AppTheme.dimensions.spacingSmall))
            Text(
                link.label,
                modifier = Modifier.clickable { onSelect(link.url) },
                color = AppTheme.colors.primary70,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Entry point: wires the Hilt view model and the activity's navigator to the stateless content.
 * Both are parameters with defaults, so a caller can pass its own instead.
 */
@Composable
fun PremiumHealthProfileScreen(
    viewModel: PremiumHealthProfileViewModel = hiltViewModel(),
    // Walks up the context wrappers to the activity and takes the navigator from its Hilt entry point.
    navigator: AppNavigator = run {
        // Starts from the composition's context, which may be wrapped several times. Stepping to
        // baseContext ends either at an Activity or, as soon as a context is not a ContextWrapper,
        // at null.
        var context: Context? = LocalContext.current
        while (context !is Activity) {
            if (context !is ContextWrapper) {
                context = null
                break
            }
            context = context.baseContext
        }
        // With no activity in the chain the default navigator cannot be built, and an
        // IllegalStateException with no message is thrown.
        val activity = (context as Activity?) ?: throw IllegalStateException()
        // Keyed on the activity, so the entry point is looked up once per activity rather than on
        // every recomposition.
        remember(activity) {
            val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
            // check throws IllegalStateException with the type message if the entry point's
            // navigator is not an AppNavigator; passing it also smart-casts injected for the
            // return.
            check(injected is AppNavigator) {
                "Type of injected navigator $injected is not ${AppNavigator::class}"
            }
            injected
        }
    }
) {
    ScreenBackground(LocalAppColors.current.primary70)

    // Sends LoadAssessment once when this effect enters composition and again if the viewModel
    // instance changes. The empty onDispose means nothing is undone when the screen leaves.
    DisposableEffect(viewModel) {
        viewModel.handleAction(PremiumHealthProfileViewModel.Action.LoadAssessment)
        onDispose { }
    }

    // Collects one-off events for as long as the screen stays in composition. Leaving cancels the
    // collection and a new viewModel restarts it. Each event maps to exactly one navigator call.
    LaunchedEffect(viewModel) {
        viewModel.eventFlow.collect { event ->
            when (event) {
                is PremiumHealthProfileViewModel.ScreenEvent.NavigateBack -> {
                    navigator.navigateBack()
                }

                is PremiumHealthProfileViewModel.ScreenEvent.NavigateToChat -> {
                    navigator.showConversationOptional(
                        event.conversationId,
                        event.isNew
                    )
                }

                is PremiumHealthProfileViewModel.ScreenEvent.NavigateToWeb -> {
                    navigator.openUrl(event.url)
                }
            }
        }
    }
    // Recomposes the screen on each new uiState; collectAsState without an initial value reads the
    // StateFlow's current value first.
    val uiState = viewModel.uiStateFlow.collectAsState()

    // Every callback forwards a single action to handleAction and none touches the UI state
    // directly, so visible changes come back only through uiStateFlow.
    PremiumHealthProfileContent(
        uiState = uiState.value,
        onBackPressed = {
            viewModel.handleAction(PremiumHealthProfileViewModel.Action.NavigateBack)
        },
        onHealthAssessmentPressed = {
            viewModel.handleAction(PremiumHealthProfileViewModel.Action.HealthAssessmentClicked)
        },
        onFailedToInitializeDialogConfirmed = {
            viewModel.handleAction(PremiumHealthProfileViewModel.Action.UserPressedOkOnFailedToInitializeError)
        },
        onConfirmErrorDialog = {
            viewModel.handleAction(PremiumHealthProfileViewModel.Action.HideErrorDialog)
        },
        onLinkClicked = {
            viewModel.handleAction(PremiumHealthProfileViewModel.Action.OnLinkClicked(it))
        }
    )
}

/**
 * A full-width tappable row at least minTouchTarget tall: a fixed leading icon, the label filling
 * the middle, and a trailing chevron. Only the chevron gets a tint, onSurface, while the leading
 * icon keeps its own colors.
 */
@Composable
fun ActionButton(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimensions.minTouchTarget)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_health_assessment),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.dimensions.iconSizeMedium)
        )
        Text(
            text,
            modifier = Modifier
                .padding(start = AppTheme.dimensions.spacingExtraSmall)
                .weight(1f),
            color = AppTheme.colors.onSurface,
            style = AppTheme.typography.label
        )
        Image(
            painter = painterResource(id = R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.dimensions.iconSizeSmall),
            colorFilter = ColorFilter.tint(AppTheme.colors.onSurface)
        )
    }
}
