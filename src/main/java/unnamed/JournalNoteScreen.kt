/*
 * Shows a journal note as a scrolling list under a top bar with a back button. JournalNoteScreen
 * obtains the view model, an image loader and a navigator, then feeds the view model's state into
 * JournalNoteContent. Back presses and link taps go to the view model as UI events, and the
 * navigation effects it sends back reach the navigator through JournalNoteEffectCollector.
 * JournalNoteContent builds the scaffold and hands the list body to journalNoteItems, which
 * renders a header row and one row per section, with web addresses in section bodies made
 * clickable.
 */
package unnamed

import android.util.Patterns
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import coil.compose.AsyncImage
import dagger.hilt.android.EntryPointAccessors
import coil.ImageLoader
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import unnamed.JournalNoteViewModel.UiEvent
import unnamed.JournalNoteViewModel.UiState

/**
 * The default navigator comes from the hosting Activity's Hilt entry point, so this screen must be
 * composed inside an Activity, possibly behind wrapper contexts; otherwise it throws
 * IllegalStateException.
 */
@Composable
fun JournalNoteScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: JournalNoteViewModel = hiltViewModel(),
    navigator: AppNavigator = run {
        // Walk up the ContextWrapper chain to find the hosting Activity.
        var context: Context? = LocalContext.current
        // A context that is already an Activity skips the walk entirely.
        if (context != null && context !is Activity) {
            while (true) {
                // Reaching a context that is neither a wrapper nor an Activity ends the walk with
                // null, which the cast below turns into an exception.
                if (context !is ContextWrapper) {
                    context = null
                    break
                }
                if (context is Activity) {
                    break
                }
                // Each step unwraps one layer, e.g. a theme wrapper around the Activity reaches
                // the Activity after one iteration.
                context = context.baseContext
            }
        }
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry-point lookup runs once per Activity rather than on
        // every recomposition.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            // The injected object is checked at runtime, and a wrong type fails with a message
            // naming both types.
            injected as? AppNavigator
                ?: throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator::class}")
        }
    },
) {
    // Keyed on the view model: collection starts once, is cancelled when the screen leaves
    // composition and restarts only if a different view model is passed.
    LaunchedEffect(viewModel) {
        viewModel.effects.collect(
            JournalNoteEffectCollector(navigator)
        )
    }

    // Each new state emitted by the view model triggers recomposition of the content below.
    val uiState by viewModel.stateFlow.collectAsState()
    JournalNoteContent(
        uiState = uiState,
        imageLoader = imageLoader,
        onBackClicked = { viewModel.handleAction(UiEvent.UserPressedNavigateBack) },
        onLinkClicked = { url -> viewModel.handleAction(UiEvent.LinkClicked(url)) },
    )
}

/**
 * The layout depends only on its parameters, so it holds no view model or navigator and reports
 * user actions solely through the two callbacks.
 */
@Composable
fun JournalNoteContent(
    uiState: UiState,
    imageLoader: ImageLoader,
    onBackClicked: () -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    // The top bar uses the scaffold's background color with zero elevation, so it shows no visible
    // edge or shadow.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.back),
                        )
                    }
                },
                backgroundColor = LocalAppColors.current.background,
                elevation = 0.dp,
            )
        },
        backgroundColor = LocalAppColors.current.background,
    ) { innerPadding ->
        val spacing = LocalAppSpacing.current.medium
        // innerPadding keeps the list below the top bar, while contentPadding adds the spacing
        // inside the scrollable area, so the first and last rows get margins without clipping
        // scrolled content.
        LazyColumn(
            modifier = Modifier.padding(innerPadding),
            contentPadding = PaddingValues(spacing, spacing, spacing, spacing),
        ) {
            journalNoteItems(
                uiState = uiState,
                imageLoader = imageLoader,
                onLinkClicked = onLinkClicked,
            )
        }
    }
}

/**
 * The note as list rows: its header (category image, title, date and the staff member's avatar),
 * then each section's title and body; a web address in a body is a link handed to [onLinkClicked].
 */
fun LazyListScope.journalNoteItems(
    uiState: UiState,
    imageLoader: ImageLoader,
    onLinkClicked: (String) -> Unit,
) {
    item {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With no category image, the row begins directly with the text column.
            uiState.categoryImage?.let { JournalNoteImage(it, imageLoader) }
            // weight(1f) gives the text column all width left between the two 40 dp images.
            Column(modifier = Modifier.weight(1f).padding(horizontal = LocalAppSpacing.current.medium)) {
                Text(text = uiState.title, style = AppTheme.typography.subtitle)
                Text(text = uiState.subtitle, style = AppTheme.typography.body)
            }
            // The profile image is not optional, so the header always ends with an avatar.
            JournalNoteImage(uiState.profileImage, imageLoader)
        }
    }
    // One list item per section, in the order of uiState.sections.
    items(uiState.sections) { section ->
        Column(modifier = Modifier.padding(top = LocalAppSpacing.current.medium)) {
            Text(text = section.title, style = AppTheme.typography.subtitle)
            Text(text = section.body.withLinks(onLinkClicked), style = AppTheme.typography.body)
        }
    }
}

@Composable
private fun JournalNoteImage(image: ImageSource, imageLoader: ImageLoader) {
    // The model is picked by source kind, either a resource id, a Uri or a remote URL, and the
    // image loader resolves each one.
    AsyncImage(
        model = when (image) {
            is ImageSource.Resource -> image.id
            is ImageSource.Uri -> image.uri
            is ImageSource.Remote -> image.imageUrl
        },
        contentDescription = null,
        imageLoader = imageLoader,
        modifier = Modifier.size(40.dp).clip(CircleShape),
    )
}

// The text with each web address in it as a link that calls onLinkClicked
private fun String.withLinks(onLinkClicked: (String) -> Unit): AnnotatedString = buildAnnotatedString {
    // The full text is appended first, and links are then added as annotations over character
    // ranges of that text.
    append(this@withLinks)
    val matcher = Patterns.WEB_URL.matcher(this@withLinks)
    // Each find resumes after the previous match. For "see example.com now", the match
    // "example.com" spans start 4 to end 15, with the end exclusive, and a tap passes exactly that
    // matched text to onLinkClicked, even without a scheme.
    while (matcher.find()) {
        val url = matcher.group()
        addLink(
            LinkAnnotation.Clickable(url) { onLinkClicked(url) },
            matcher.start(),
            matcher.end(),
        )
    }
}
