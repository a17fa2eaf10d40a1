/*
 * Renders the premium health screen in Compose and links it to its view model and navigator.
 * PremiumHealthScreen sends a category load request, collects the view model's UI state to drive
 * PremiumHealthContent, and turns the view model's navigation events into navigator calls. User
 * taps flow back out as view model actions through handleAction. Navigation happens only through
 * events, so the screen holds no navigation state of its own. buildLinkText, LinkTextButton and
 * SectionHeader are small pieces used to build the content.
 */
@file:JvmName("PremiumHealthScreenKt")

package unnamed

import coil.ImageLoader
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import java.util.Locale

/**
 * Formats the string resource with linkTexts as its format arguments, then colours and underlines
 * each link inside the result and tags it with a "click_link_tag" annotation so a click handler
 * can find its range. For example, "Read %1$s" with "Terms" gives "Read Terms", which is styled
 * and tagged over indices 5 to 10.
 */
@Composable
fun buildLinkText(@StringRes textRes: Int, linkColor: Color, vararg linkTexts: String): AnnotatedString {
    val stringRes = stringResource(textRes, *linkTexts)
    return buildAnnotatedString {
        append(stringRes)
        for (linkText in linkTexts) {
            // indexOf finds only the first occurrence, so a link text that appears twice is styled
            // only once, and two identical link texts style the same range.
            val startIndex = stringRes.indexOf(linkText)
            val endIndex = startIndex + linkText.length
            val style = SpanStyle(color = linkColor, textDecoration = TextDecoration.Underline)
            addStyle(style, startIndex, endIndex)
            addStringAnnotation("click_link_tag","click_link_tag", startIndex, endIndex)
        }
    }
}

// Unwraps the current context to its Activity and takes the navigator from the Activity's Hilt entry point.
@Composable
private fun resolveNavigator(): AppNavigator2 {
    // LocalContext can be a wrapper, such as a themed context, around the Activity, so baseContext
    // is followed until an Activity or a non-wrapper is reached. If no Activity is found, the
    // function throws.
    var context: Context? = LocalContext.current
    while (context is ContextWrapper && context !is Activity) {
        context = context.baseContext
    }
    val activity = context as? Activity ?: throw IllegalStateException()
    // Keyed on the activity, so the entry point lookup and type check run once per activity rather
    // than on every recomposition.
    val navigator = remember(activity) {
        val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
        // The entry point exposes the base Navigator type, but this screen calls methods declared
        // on AppNavigator2.
        if (injected !is AppNavigator2) {
            throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
        }
        injected
    }
    return navigator
}

/**
 * Each default argument is evaluated during composition, so callers such as previews or tests can
 * pass their own loader, view model or navigator.
 */
@Composable
fun PremiumHealthScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: PremiumHealthViewModel = hiltViewModel(),
    navigator: AppNavigator2 = resolveNavigator()
) {
    ScreenBackground(LocalColors.current.background)

    // Runs when the screen enters composition and again if a different view model instance
    // arrives, so categories are requested once per view model. Nothing needs undoing, so
    // onDispose is empty.
    DisposableEffect(viewModel) {
        viewModel.handleAction(PremiumHealthViewModel.Action.LoadCategories)
        onDispose { }
    }

    // The collection lives as long as this composable and restarts if the view model changes. Each
    // event maps to exactly one navigator call.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is PremiumHealthViewModel.NavigationEffect.NavigateBack -> {
                    // Back navigation goes home rather than popping to a previous destination.
                    navigator.goHome()
                }
                is PremiumHealthViewModel.NavigationEffect.NavigateToTerms -> {
                    navigator.openWebView(event.url)
                }
                is PremiumHealthViewModel.NavigationEffect.NavigateToReadMore -> {
                    navigator.replaceFragment(HealthReadMoreFragment())
                }
                is PremiumHealthViewModel.NavigationEffect.NavigateToHealthProfile -> {
                    navigator.replaceFragment(ComposeHostFragment2())
                }
                // The premium chat, as home opens a premium conversation.
                is PremiumHealthViewModel.NavigationEffect.NavigateToChat -> {
                    navigator.openConversation(event.conversationId, event.isNew)
                }
                is PremiumHealthViewModel.NavigationEffect.NavigateExerciseCategories -> {
                    navigator.replaceFragment(ExerciseCategoriesFragment())
                }
            }
        }
    }

    // Each new UiState emitted by the view model triggers recomposition of the content below.
    val uiState by viewModel.uiState.collectAsState()

    // Every user interaction becomes a view model action. onItemClicked forwards whatever action
    // the tapped list item supplies, unchanged.
    PremiumHealthContent(
        uiState = uiState,
        imageLoader = imageLoader,
        onBackPressed = { viewModel.handleAction(PremiumHealthViewModel.Action.NavigateBack) },
        onTermsPressed = { viewModel.handleAction(PremiumHealthViewModel.Action.TermsClicked) },
        onPrivacyPressed = { viewModel.handleAction(PremiumHealthViewModel.Action.PrivacyClicked) },
        onReadMorePressed = { viewModel.handleAction(PremiumHealthViewModel.Action.ReadMoreClicked) },
        onItemClicked = { viewModel.handleAction(it) },
        onConfirmErrorDialog = { viewModel.handleAction(PremiumHealthViewModel.Action.HideErrorDialog) },
        onConfirmClosedHoursDialog = { viewModel.handleAction(PremiumHealthViewModel.Action.SetNextOpeningTimeReminder) },
        onDismissClosedHoursDialog = { viewModel.handleAction(PremiumHealthViewModel.Action.HideBusinessHoursDialog) }
    )
}

@Composable
fun LinkTextButton(text: String, onClick: () -> Unit) {
    // heightIn reserves at least spacingL of height, and wrapContentHeight(Top) lets the text keep
    // its own height at the top of that space instead of being stretched to fill it.
    Text(
        text,
        modifier = Modifier
            .heightIn(min = DimensionLocal.current.spacingL)
            .wrapContentHeight(Alignment.Top)
            .clickable(onClick = onClick),
        color = LocalColors.current.bodyS,
        style = LocalTextStyles.current.bodyM.copy(textDecoration = TextDecoration.Underline)
    )
}

/**
 * Places a flat top bar over a loading container that shows the consent content once
 * uiState.isLoading is false. The caller's modifier is applied to the inner content, not to the
 * Scaffold.
 */
@Composable
fun PremiumHealthContent(
    uiState: PremiumHealthViewModel.UiState,
    imageLoader: ImageLoader,
    onBackPressed: () -> Unit,
    onTermsPressed: () -> Unit,
    onPrivacyPressed: () -> Unit,
    onReadMorePressed: () -> Unit,
    onItemClicked: (PremiumHealthViewModel.Action) -> Unit,
    onConfirmErrorDialog: () -> Unit,
    onConfirmClosedHoursDialog: () -> Unit,
    onDismissClosedHoursDialog: () -> Unit,
    modifier: Modifier = Modifier
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { PremiumHealthTitle() },
                navigationIcon = { BackButton(onClick = onBackPressed) },
                backgroundColor = LocalColors.current.background,
                elevation = 0.dp
            )
        },
        backgroundColor = LocalColors.current.background,
    ) { paddings ->
        LoadingContainer(
            modifier = Modifier.padding(paddings),
            isLoading = uiState.isLoading
        ) {
            // The callbacks are passed under ConsentScreenContent's own parameter names: read-more
            // goes to onReloadList, terms to onStartDataSourceClick, privacy to
            // onSupportedDataSourceClick, the error-dialog confirm to onConfirm, the closed-hours
            // confirm to onDismiss, and the closed-hours dismiss to onCancel.
            ConsentScreenContent(
                state = uiState,
                urlClickIntentCreator = imageLoader,
                modifier = modifier,
                contentPadding = paddings,
                onReloadList = onReadMorePressed,
                onStartDataSourceClick = onTermsPressed,
                onSupportedDataSourceClick = onPrivacyPressed,
                onPointClick = onItemClicked,
                onConfirm = onConfirmErrorDialog,
                onDismiss = onConfirmClosedHoursDialog,
                onCancel = onDismissClosedHoursDialog
            )
        }
    }
}

/** The premium health screen's top bar title. */
@Composable
fun PremiumHealthTitle() {
    Text(
        text = stringResource(R.string.premium_health_title),
        color = LocalColors.current.bodyS,
        style = LocalTextStyles.current.heading4
    )
}

/**
 * A full-width, clickable category row with a 56dp icon followed by the category title in upper
 * case.
 */
@Composable
fun SectionHeader(
    item: PremiumHealthViewModel.ListItem.CategoryItem,
    imageLoader: ImageLoader,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // clickable comes before padding, so the padded area around the row also responds to taps.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(vertical = DimensionLocal.current.spacingS)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null iconRes passes a null image source to NetworkImage rather than skipping the image
        // slot, so the spacing stays the same.
        NetworkImage(item.iconRes?.let { imageSourceOf(it) }, imageLoader, Modifier.size(56.dp), null)
        Spacer(Modifier.width(DimensionLocal.current.spacingS))

        // Locale.ROOT makes the upper-casing independent of the device locale, so letters such as
        // "i" do not become locale-specific forms.
        val txt = item.title.asString(LocalContext.current).uppercase(Locale.ROOT)
        Text(
            text = txt,
            color = LocalColors.current.bodyS,
            style = LocalTextStyles.current.labelXs,
        )
    }
}
