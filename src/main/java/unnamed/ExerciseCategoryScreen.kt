/*
 * Renders one exercise category as a list of video cards, driven by ExerciseCategoryViewModel.
 * ExerciseCategoriesScreen requests a load, attaches a lifecycle observer and collects the view
 * model's one-shot events, which it turns into navigator calls. It collects uiState and hands it
 * to ExerciseCategoryStateContent, which animates between the list, an error dialog and a spinner.
 * Each card's layout and button depend on its VideoState. Each user gesture goes back to the view
 * model as an Action.
 */
package unnamed

import coil.ImageLoader
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.TopAppBar
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import java.util.Locale

/**
 * Shows the video image clipped to the theme's medium shape and cropped to fill, with no overlay;
 * cards use it for every state except VideoDone.
 */
@Composable
fun CategoryMessage(
    image: ImageSource,
    imageLoader: ImageLoader,
) {
    ImagePainterUi.paintContentWithDefaults(
        model = imageSourceOf(image),
        imageLoader = imageLoader,
        modifier = Modifier.clip(AppTheme.shapes.medium),
        contentScale = ContentScale.Crop,
    )
}

/**
 * The VideoDone version of the card image: the same cropped and clipped picture at 38% opacity, so
 * the icon stands out against it.
 */
@Composable
fun CategoryIconMessage(
    image: ImageSource,
    imageLoader: ImageLoader,
) {
    // Box children are drawn in order, so the image goes first and the icon, centered by
    // contentAlignment, is painted over it.
    Box(contentAlignment = Alignment.Center) {
        // Dimmed image with an icon drawn on top of it
        ImagePainterUi.paintContentWithDefaults(
            model = imageSourceOf(image),
            imageLoader = imageLoader,
            modifier = Modifier
                .alpha(0.38f)
                .clip(AppTheme.shapes.medium),
            contentScale = ContentScale.Crop,
        )
        Icon(
            painter = painterResource(R.drawable.ic_category_message),
            contentDescription = null,
            modifier = Modifier.padding(AppTheme.spacing.small),
            tint = AppTheme.colors.onSurface,
        )
    }
}

@Composable
fun ExerciseCategoriesScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: ExerciseCategoryViewModel = hiltViewModel(),
    navigator: AppNavigator2 = injectedNavigator(),
) {
    ScreenBackground(AppTheme.colors.background)
    // Keyed on the view model, so LoadVideos is sent once each time this view model enters
    // composition, not on every recomposition. The dispose block is empty because nothing needs
    // undoing; if the screen leaves and re-enters composition, the load is sent again.
    DisposableEffect(viewModel) {
        viewModel.handleAction(ExerciseCategoryViewModel.Action.LoadVideos)
        onDispose { }
    }
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer gets the view model, so it can act on lifecycle callbacks. Removing it in
    // onDispose stops the lifecycle from keeping a reference to it after the screen is gone.
    // Keying on lifecycleOwner moves the observer to the new owner if that changes.
    DisposableEffect(lifecycleOwner) {
        val observer = ResumeObserver2(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Events are handled only while this screen is in composition. The two openExerciseVideo flags
    // follow the event names: full screen first, then from the start.
    LaunchedEffect(viewModel) {
        // collect suspends for as long as the effect runs; it is cancelled when the screen leaves
        // composition or the view model instance changes.
        viewModel.eventFlow.collect { event ->
            when (event) {
                is ExerciseCategoryViewModel.ViewEvent.NavigateBack ->
                    navigator.navigateBack()

                is ExerciseCategoryViewModel.ViewEvent.OpenVideoDetail ->
                    navigator.openExerciseVideo(event.videoId, false, false)

                is ExerciseCategoryViewModel.ViewEvent.PlayVideo ->
                    navigator.openExerciseVideo(event.videoId, true, false)

                is ExerciseCategoryViewModel.ViewEvent.PlayAgain ->
                    navigator.openExerciseVideo(event.videoId, true, true)
            }
        }
    }
    // Each new value emitted by uiState triggers recomposition with the latest ViewState.
    val state by viewModel.uiState.collectAsState()
    // Each gesture becomes an Action rather than direct navigation, so the view model decides
    // which event to emit. onRetry sends HideErrorDialog, not a load action; item callbacks
    // receive the video id.
    ExerciseCategoryStateContent(
        state = state,
        imageLoader = imageLoader,
        onBack = { viewModel.handleAction(ExerciseCategoryViewModel.Action.NavigateBack) },
        onRetry = { viewModel.handleAction(ExerciseCategoryViewModel.Action.HideErrorDialog) },
        onItemClick = { viewModel.handleAction(ExerciseCategoryViewModel.Action.OnVideoDetailClicked(it)) },
        onSecondaryClick = { viewModel.handleAction(ExerciseCategoryViewModel.Action.OnPlayAgainClicked(it)) },
        onPrimaryClick = { viewModel.handleAction(ExerciseCategoryViewModel.Action.OnPlayVideoClicked(it)) },
    )
}

/**
 * One video card, with text on the left (55% of the width) and the image on the right (45%). The
 * VideoState picks three things: whether a progress bar appears, which image variant is used, and
 * which button and click callback go at the bottom. The whole card is clickable through onClick,
 * separately from its button.
 */
@Composable
fun ExerciseCategoryContent(
    image: ImageSource,
    title: String,
    subtitle: String,
    duration: String,
    state: ExerciseCategoryViewModel.VideoState,
    imageLoader: ImageLoader,
    onClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    onPrimaryClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .clip(AppTheme.shapes.medium)
            .background(AppTheme.colors.surface)
            .clickable { onClick() }
            .fillMaxWidth()
            .padding(AppTheme.spacing.medium),
    ) {
        // The fixed 178.dp height gives the weighted subtitle a bounded space to fill; without it
        // the weight would have no height to share out.
        Row(modifier = Modifier.height(178.dp)) {
            Column(modifier = Modifier.weight(0.55f)) {
                Text(
                    text = title,
                    color = AppTheme.colors.onSurface,
                    style = AppTheme.typography.title,
                )
                Spacer(
                    modifier = Modifier
                        .height(AppTheme.spacing.medium),
                )
                // weight(1f) gives the subtitle whatever height the title, spacers and duration
                // row leave, and long text is cut off with an ellipsis instead of pushing the
                // duration row out of the card.
                Text(
                    text = subtitle,
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTheme.typography.body,
                )
                // An in-progress video gets a large spacer, a 6.dp progress bar and a small spacer
                // in place of the single medium spacer. state.progress goes straight to
                // LinearProgressIndicator, which reads it as a fraction from 0 to 1.
                if (state is ExerciseCategoryViewModel.VideoState.VideoInProgress) {
                    Spacer(
                        modifier = Modifier
                            .height(AppTheme.spacing.large),
                    )
                    LinearProgressIndicator(
                        progress = state.progress,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(6.dp),
                    )
                    Spacer(
                        modifier = Modifier
                            .height(AppTheme.spacing.small),
                    )
                } else {
                    Spacer(
                        modifier = Modifier
                            .height(AppTheme.spacing.medium),
                    )
                }
                Row(
                    modifier = Modifier.wrapContentSize(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        painter = painterResource(2131231238),
                        contentDescription = null,
                        tint = AppTheme.colors.onSurface,
                    )
                    Spacer(
                        modifier = Modifier
                            .width(AppTheme.spacing.small),
                    )
                    Text(
                        text = duration,
                        color = AppTheme.colors.onSurface,
                        style = AppTheme.typography.caption,
                    )
                }
            }
            Spacer(
                modifier = Modifier
                    .width(AppTheme.spacing.small),
            )
            // Takes the 45% share of the width left after the small spacer, and holds the image
            // variant chosen by the state.
            Box(modifier = Modifier.weight(0.45f)) {
                if (state is ExerciseCategoryViewModel.VideoState.VideoDone) {
                    CategoryIconMessage(image, imageLoader)
                } else {
                    CategoryMessage(image, imageLoader)
                }
            }
        }
        Spacer(
            modifier = Modifier
                .height(AppTheme.spacing.medium),
        )
        // Only VideoDone shows the secondary button and routes to onSecondaryClick, which the
        // screen wires to OnPlayAgainClicked. Every other state shows the primary button and
        // routes to onPrimaryClick (OnPlayVideoClicked). In both cases the state's buttonText is
        // resolved with the current Context and upper-cased using Locale.ROOT.
        if (state is ExerciseCategoryViewModel.VideoState.VideoDone) {
            CategorySecondaryButton(
                text = state.buttonText
                    .asString(LocalContext.current)
                    .uppercase(Locale.ROOT),
                onClick = onSecondaryClick,
            )
        } else {
            CategoryPrimaryButton(
                text = state.buttonText
                    .asString(LocalContext.current)
                    .uppercase(Locale.ROOT),
                onClick = onPrimaryClick,
            )
        }
    }
}

/**
 * A full-width AppButton with the theme's primary background, an empty icon slot and upper-cased
 * onPrimary text.
 */
@Composable
fun CategoryPrimaryButton(
    text: String,
    onClick: () -> Unit,
) {
    AppButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
        icon = { },
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = AppTheme.colors.onPrimary,
            style = AppTheme.typography.button,
        )
    }
}

/**
 * Lays out a top bar titled with the category name above a scrolling list of video cards. The
 * Scaffold padding is applied to the list so that rows start below the bar. Each card's callbacks
 * capture that item's id before passing it up.
 */
@Composable
fun CategoryBottomSheet(
    state: ExerciseCategoryViewModel.ViewState.CategoryContent,
    imageLoader: ImageLoader,
    onBack: () -> Unit,
    onItemClick: (String) -> Unit,
    onSecondaryClick: (String) -> Unit,
    onPrimaryClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = {
            CategoryTopBar(
                title = state.category.categoryName,
                onBack = onBack,
            )
        },
        backgroundColor = AppTheme.colors.background,
    ) { padding ->
        LazyColumn(
            modifier = modifier.padding(padding),
        ) {
            // Program videos come first, then training videos, in one list; for example, 2 program
            // and 3 training videos give 5 cards, with the 2 program cards on top.
            items(state.programVideos + state.trainVideos) { item ->
                ExerciseCategoryContent(
                    image = item.icon,
                    title = item.title,
                    subtitle = item.description,
                    duration = item.duration.asString(LocalContext.current),
                    state = item.videoState,
                    imageLoader = imageLoader,
                    onClick = { onItemClick(item.id) },
                    onSecondaryClick = { onSecondaryClick(item.id) },
                    onPrimaryClick = { onPrimaryClick(item.id) },
                )
            }
        }
    }
}

/**
 * Chooses what to show for the current ViewState inside a full-size box filled with the background
 * color.
 */
@Composable
fun ExerciseCategoryStateContent(
    state: ExerciseCategoryViewModel.ViewState,
    imageLoader: ImageLoader,
    onBack: () -> Unit,
    onRetry: () -> Unit,
    onItemClick: (String) -> Unit,
    onSecondaryClick: (String) -> Unit,
    onPrimaryClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .background(AppTheme.colors.background)
            .fillMaxSize(),
    ) {
        // contentKey uses the state's class, so a transition animates only when the kind of state
        // changes (for example Loading to CategoryContent). A new CategoryContent with an updated
        // list replaces the old one in place, without a transition.
        AnimatedContent(
            targetState = state,
            label = "",
            contentKey = {
                it::class.java
            },
        ) { targetState ->
            when (targetState) {
                is ExerciseCategoryViewModel.ViewState.CategoryContent -> {
                    CategoryBottomSheet(
                        targetState,
                        imageLoader,
                        onBack,
                        onItemClick,
                        onSecondaryClick,
                        onPrimaryClick,
                    )
                }

                is ExerciseCategoryViewModel.ViewState.Error -> {
                    // The error state's dialog state is passed with an empty first callback and
                    // onRetry as the second.
                    StateDialog(
                        targetState.errorDialogState,
                        { },
                        onRetry,
                    )
                }

                is ExerciseCategoryViewModel.ViewState.Loading -> {
                    CircularProgress()
                }

                else -> Unit
            }
        }
    }
}

/**
 * A full-width SecondaryButton with an empty icon slot and upper-cased text in the theme's primary
 * color; cards show it only for finished videos.
 */
@Composable
fun CategorySecondaryButton(
    text: String,
    onClick: () -> Unit,
) {
    SecondaryButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        icon = { },
    ) {
        Text(
            text = text.uppercase(Locale.ROOT),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.button,
        )
    }
}

/**
 * A top app bar showing the given title, with a back button that calls onBack, on the screen
 * background color.
 */
@Composable
internal fun CategoryTopBar(
    title: String,
    onBack: () -> Unit,
) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = { BackButton(onBack) },
        backgroundColor = AppTheme.colors.background,
    )
}
