/*
 * Shows a journal as a vertical timeline: a list with a sticky period header, and a line-and-dot
 * rail beside each entry. JournalScreen collects the view model's state and passes it to
 * JournalScreenContent. A back press pops the navigator, and tapping an event opens a note
 * fragment with that event's journal. JournalScreenContent owns the list scroll state: the sticky
 * header reads it to choose the period text, and tapping the header scrolls it back to the top.
 * Each row's dot is positioned from the measured height of the JournalItem beside it, so the dot
 * moves once that item has been laid out.
 */
package unnamed

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.hilt.navigation.compose.hiltViewModel
import coil.ImageLoader
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import unnamed.TimelineScreenViewModel as JournalTimelineViewModel

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JournalScreenContent(
    uiState: JournalTimelineViewModel.UiState,
    imageLoader: ImageLoader,
    onBackClicked: () -> Unit,
    onEventClick: (JournalTimelineViewModel.Event) -> Unit,
) {
    // One scroll state serves both the header's index watcher and its tap-to-top scroll, so both
    // act on the same position.
    val listState = rememberLazyListState()
    // Scope tied to this composition, needed because the header's click handler is not a suspend
    // context but the animated scroll is.
    val coroutineScope = rememberCoroutineScope()
    // Starts as the state's title and changes to an event's year-month once the header's collector
    // runs; remember has no key, so a later uiState.title does not reset it.
    val currentPeriod = remember { mutableStateOf(uiState.title) }
    // The canvas below is twice this radius wide, so the dot's diameter spans the full canvas
    // width.
    val dotRadius = AppTheme.dimens.spaceXLarge / 2
    val lineColor = AppTheme.colors.divider
    // Stroke width of the vertical rail, converted to pixels when drawn.
    val lineWidth = AppTheme.dimens.spaceXSmall

    Scaffold(
        topBar = {
            if (uiState.showTopBar) {
                // Only composed when showTopBar is set; otherwise the top bar slot stays empty.
                TopAppBar(
                    title = { Text(text = stringResource(R.string.journal_screen_title)) },
                    navigationIcon = {
                        IconButton(onClick = onBackClicked) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = MaterialTheme.colors.primary,
                    elevation = 0.dp,
                )
            }
        },
        backgroundColor = AppTheme.colors.backgroundPrimary,
        contentColor = contentColorFor(AppTheme.colors.backgroundPrimary),
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding),
            state = listState,
            contentPadding = PaddingValues(LocalSpacing.current.large),
        ) {
            // The header is the LazyColumn's item 0, so it counts in firstVisibleItemIndex along
            // with the event rows.
            stickyHeader {
                // Keeps the header in step with the first visible event; new events restart it, so
                // it reads the current list
                LaunchedEffect(listState, uiState.events) {
                    // snapshotFlow emits only when the index changes; getOrNull leaves the text as
                    // it was when no event sits at that index, e.g. index 3 with three events.
                    snapshotFlow { listState.firstVisibleItemIndex }.collect { index ->
                        uiState.events.getOrNull(index)?.let { currentPeriod.value = it.yearMonth.toString() }
                    }
                }
                // Shows the state's title until the collector above has set a period.
                BodyText(
                    modifier = Modifier.clickable {
                        // Item 0 is this header, so the list animates back to its very top.
                        coroutineScope.launch { listState.animateScrollToItem(0) }
                    },
                    text = currentPeriod.value,
                )
            }
            // Rows have no key, so each remembered dotOffset belongs to a list position, not to a
            // particular event.
            items(uiState.events) { entry ->
                // Each row keeps its own item's measured offset; a change redraws its dot.
                var dotOffset by remember { mutableStateOf(0f) }
                // Min intrinsic height makes the row as tall as the JournalItem needs, so the
                // Canvas's fillMaxHeight matches the item rather than growing unbounded.
                Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                    // Timeline line with a dot level with the centre of the item
                    Canvas(
                        modifier = Modifier
                            .width(dotRadius * 2)
                            .fillMaxHeight()
                    ) {
                        // Horizontal centre of the canvas, which equals the dot radius; line and
                        // dot share this x.
                        val centerX = size.width / 2
                        drawLine(lineColor, Offset(centerX, 0f), Offset(centerX, size.height), lineWidth.toPx())
                        // The dot sits half this row's item height down; the clamp keeps it
                        // inside the canvas.
                        drawCircle(lineColor, dotRadius.toPx(), Offset(centerX, dotOffset.coerceAtMost(size.height)))
                    }
                    // Takes the width left after the canvas; its layout callback stores half its
                    // pixel height, e.g. a 120 px item puts the dot at y = 60.
                    JournalItem(
                        modifier = Modifier
                            .weight(1f)
                            .onGloballyPositioned { dotOffset = it.size.height / 2f },
                        imageLoader = imageLoader,
                        title = entry.typeLabel,
                        timestamp = entry.timestamp.toAppTime(),
                        image = entry.iconType,
                        onClick = { onEventClick(entry) },
                        isClickable = !entry.isDummy
                    )
                }
            }
        }
    }
}

/**
 * Draws one entry: a 48 dp circular icon loaded through the given loader, then a card with time
 * and title; taps and the trailing image only apply when isClickable is true.
 */
@Composable
fun JournalItem(
    modifier: Modifier = Modifier,
    imageLoader: ImageLoader,
    title: String,
    timestamp: String,
    image: BookingIcon?,
    isClickable: Boolean,
    onClick: () -> Unit
) {
    Row(modifier = modifier.fillMaxWidth()) {
        // clip comes before background in the modifier chain, so the background fill is cut to the
        // circle too.
        AsyncImage(
            model = image?.toRepresentation(),
            contentDescription = null,
            imageLoader = imageLoader,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clip(CircleShape)
                .size(48.dp)
                .background(MaterialTheme.colors.background),
        )
        // Padding precedes clickable, so the start gap is outside the touch area; with isClickable
        // false the card stays but ignores taps.
        Card(
            modifier = Modifier
                .padding(start = LocalSpacing.current.medium)
                .clickable(isClickable, onClick = onClick),
            shape = RoundedCornerShape(LocalSpacing.current.small),
            backgroundColor = MaterialTheme.colors.primaryVariant,
        ) {
            // Min intrinsic height lets the trailing image's fillMaxHeight match the text column's
            // height.
            Row(modifier = Modifier.height(IntrinsicSize.Min)) {
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = AppTheme.dimens.spaceLarge, vertical = AppTheme.dimens.spaceMedium)
                ) {
                    Text(
                        text = timestamp,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.labelSmall,
                    )
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = AppTheme.dimens.spaceXSmall),
                        style = AppTheme.typography.bodyLarge.copy(color = AppTheme.colors.textPrimary),
                    )
                }
                // The trailing image is drawn on the divider colour and stretched to the card's
                // full height.
                if (isClickable) {
                    Image(
                        painter = painterResource(2131231239),
                        contentDescription = null,
                        modifier = Modifier
                            .background(AppTheme.colors.divider)
                            .padding(AppTheme.dimens.spaceSmall)
                            .fillMaxHeight(),
                    )
                }
            }
        }
    }
}

/**
 * Used as the sticky period label; small top padding is added after any modifier passed in.
 */
@Composable
fun BodyText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier.padding(top = LocalSpacing.current.small),
        color = MaterialTheme.colors.secondaryVariant,
        style = MaterialTheme.typography.h5,
    )
}

/**
 * Stacks a title above a subtitle, both in the primary text colour, with small spacing between.
 */
@Composable
fun HeaderText(modifier: Modifier = Modifier, title: String, subtitle: String) {
    Column(modifier = modifier) {
        Text(
            text = title,
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.titleMedium,
        )

        Text(
            text = subtitle,
            modifier = Modifier.padding(top = AppTheme.dimens.spaceSmall),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyMedium,
        )
    }
}

/**
 * Each dependency defaults to a remembered or Hilt-provided instance, so callers can pass their
 * own, e.g. for previews or tests.
 */
@Composable
fun JournalScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: JournalTimelineViewModel = hiltViewModel(),
    navigator: AppNavigator = rememberNavigator(),
) {
    // Each new state the view model emits recomposes the content below.
    val uiState by viewModel.uiState.collectAsState()
    JournalScreenContent(
        uiState = uiState,
        imageLoader = imageLoader,
        onBackClicked = {
            navigator.popAll()
        },
        onEventClick = { event ->
            val journal = event.journal!!
            navigator.navigate(
                JournalNoteFragment().apply {
                    // The journal is passed under the "journalNote" key; the non-null assertion
                    // above means any clickable event must carry a journal.
                    arguments = bundleOf("journalNote" to journal)
                }
            )
        }
    )
}
