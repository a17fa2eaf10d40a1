/*
 * Draws the booking screen in Compose: a top bar, a body chosen by the view model's state, two
 * policy buttons below it, and a bottom sheet that shows the current dialog. BookingPreview gets a
 * BookingViewModel from Koin, collects its state and turns every callback into a
 * BookingViewModel.Action, so the composables here keep no booking data of their own.
 * BookingScreen hands that state to BookingBottomSheetScaffold, which keeps the sheet's position
 * in step with isDialogVisible and reports a sheet collapsed by the user through
 * onCloseDialogClicked. In the Edit state the body is BookingTable, a horizontal list of columns
 * split by dividers, whose options send SelectSlot with the tapped UiSlot.
 */
package unnamed

import androidx.appcompat.app.AppCompatDelegate
import unnamed.AppTheme as DesignTheme
import unnamed.AppTheme
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.RadioButton
import androidx.compose.ui.draw.clip
import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.LocaleListCompat
import coil.ImageLoader
import org.koin.androidx.compose.koinViewModel

/**
 * Wraps the screen in a bottom sheet that holds the dialog routed by DialogRouter, with a dimming
 * layer over the content while the dialog is visible. isDialogVisible drives the sheet, and the
 * sheet's settled value feeds back through onCloseDialogClicked.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingBottomSheetScaffold(
    dialogState: BookingViewModel.DialogState,
    bottomSheetScaffoldState: BottomSheetScaffoldState,
    isDialogVisible: Boolean,
    onConfirmClicked: (UiSlot) -> Unit,
    onEditClicked: (UiSlot) -> Unit,
    onCancelClicked: (UiSlot) -> Unit,
    onCloseDialogClicked: () -> Unit,
    onLinkClicked: (String) -> Unit,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    // The sheet follows the dialog visibility
    if (isDialogVisible) {
        // Both effects share the same key but sit in different branches. When isDialogVisible
        // flips, the old branch's effect leaves composition and the new one starts, so expand or
        // collapse runs once per change, not on every recomposition.
        LaunchedEffect(bottomSheetScaffoldState) {
            bottomSheetScaffoldState.bottomSheetState.expand()
        }
    } else {
        LaunchedEffect(bottomSheetScaffoldState) {
            bottomSheetScaffoldState.bottomSheetState.collapse()
        }
    }
    // Read here, outside the effect, so a change of the sheet's settled value recomposes this
    // function and restarts the effect below.
    val value = bottomSheetScaffoldState.bottomSheetState.currentValue
    // A sheet collapsed by the user closes the dialog
    LaunchedEffect(value) {
        // Also fires on first composition, because BookingScreen creates the sheet Collapsed, so
        // onCloseDialogClicked is sent once then too. While the dialog is shown, dragging the
        // sheet down fires it as well.
        if (bottomSheetScaffoldState.bottomSheetState.currentValue == BottomSheetValue.Collapsed) {
            onCloseDialogClicked()
        }
    }
    // With sheetPeekHeight at 0 a collapsed sheet is fully hidden, so the dialog is seen only
    // while the sheet is expanded.
    BottomSheetScaffold(
        sheetShape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        backgroundColor = AppTheme.colors.background,
        contentColor = AppTheme.colors.background,
        sheetBackgroundColor = AppTheme.colors.background,
        sheetContent = {
            Spacer(modifier = Modifier.height(1.dp))
            DialogRouter(dialogState, onConfirmClicked, onEditClicked, onCancelClicked, onLinkClicked)
        },
        scaffoldState = bottomSheetScaffoldState,
        sheetGesturesEnabled = true,
        sheetPeekHeight = 0.dp,
    ) { paddingValues ->
        Box {
            // The top bar sits above the content in one column. The content still gets the
            // scaffold's padding values.
            Column {
                topBar()
                content(paddingValues)
            }
            // Declared after the Column inside the Box, so the dimming layer is drawn on top of
            // the top bar and the content.
            AnimatedVisibility(
                visible = isDialogVisible,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Half-transparent black over the whole screen. A tap on it closes the dialog,
                // just like collapsing the sheet.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Black.copy(alpha = 0.5f))
                        .clickable { onCloseDialogClicked() },
                )
            }
        }
    }
}

/**
 * Builds the screen from a state snapshot and forwards each user event to its callback. Only the
 * sheet's position is remembered here.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BookingScreen(
    state: BookingViewModel.State,
    imageLoader: ImageLoader,
    onConfirmClicked: (UiSlot) -> Unit,
    onBookingCancelClicked: (UiSlot) -> Unit,
    onEditClicked: (UiSlot) -> Unit,
    onCloseDialogClicked: () -> Unit,
    onLinkClicked: (String) -> Unit,
    navigateBackClicked: () -> Unit,
    retryClicked: () -> Unit,
    onSlotActionClicked: (BookingViewModel.Action) -> Unit,
    onPolicyCancelClicked: () -> Unit,
    onPolicyClicked: () -> Unit,
) {
    // Starts Collapsed, so the sheet stays hidden until the dialog becomes visible.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = BottomSheetState(BottomSheetValue.Collapsed, LocalDensity.current),
    )
    BookingBottomSheetScaffold(
        dialogState = state.dialogState,
        bottomSheetScaffoldState = bottomSheetScaffoldState,
        isDialogVisible = state.isDialogVisible,
        onConfirmClicked = onConfirmClicked,
        onEditClicked = onEditClicked,
        onCancelClicked = onBookingCancelClicked,
        onCloseDialogClicked = onCloseDialogClicked,
        onLinkClicked = onLinkClicked,
        topBar = {
            TopAppBar(
                backgroundColor = AppTheme.colors.surface,
                title = { Text(text = stringResource(R.string.booking_title)) },
                navigationIcon = {
                    IconButton(onClick = navigateBackClicked) {
                        // No content description, so accessibility services get no label for this
                        // back icon.
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                elevation = 0.dp,
            )
        },
        content = { _ ->
            Scaffold(backgroundColor = AppTheme.colors.surface) { paddingValues ->
                Column(modifier = Modifier.padding(paddingValues)) {
                    // The state picks the body: a table, a spinner, an error message, a retry
                    // prompt, or nothing.
                    BookingStateContent(state, retryClicked, onSlotActionClicked)
                    // onPolicyCancelClicked becomes BookingActions' onClick (the outlined button),
                    // and onPolicyClicked becomes its onCancel (the filled button).
                    BookingActions(state, onPolicyCancelClicked, onPolicyClicked)
                }
            }
        },
    )
}

/**
 * Wires BookingScreen to a BookingViewModel from Koin, with each callback mapped to one Action.
 */
@Composable
fun BookingPreview(imageLoader: ImageLoader) {
    // collectAsState below recomposes the screen on each new state the view model emits.
    val viewModel: BookingViewModel = koinViewModel()
    BookingScreen(
        state = viewModel.state.collectAsState().value,
        imageLoader = imageLoader,
        onConfirmClicked = { viewModel.onAction(BookingViewModel.Action.ConfirmSlot(it)) },
        onBookingCancelClicked = { viewModel.onAction(BookingViewModel.Action.CancelBooking) },
        onEditClicked = { viewModel.onAction(BookingViewModel.Action.EditSlot(it)) },
        onCloseDialogClicked = { viewModel.onAction(BookingViewModel.Action.CloseDialog) },
        onLinkClicked = { viewModel.onAction(BookingViewModel.Action.OpenLink(it)) },
        navigateBackClicked = { viewModel.onAction(BookingViewModel.Action.NavigateBack) },
        retryClicked = { viewModel.onAction(BookingViewModel.Action.Retry) },
        onSlotActionClicked = { action -> viewModel.onAction(action) },
        onPolicyCancelClicked = { viewModel.onAction(BookingViewModel.Action.CancelPolicy) },
        onPolicyClicked = { viewModel.onAction(BookingViewModel.Action.OpenPolicy) },
    )
}

/**
 * Draws the same screen as BookingPreview, with the same view model and callbacks.
 */
@Composable
fun BookingRetryPreview(imageLoader: ImageLoader) {
    BookingPreview(imageLoader)
}

/**
 * Body for the Error state: one centred message that fills the remaining space.
 */
@Composable
private fun EmptyStateMessage() {
    Column(
        modifier = Modifier.padding(AppTheme.spacing.medium).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The text comes from a string resource given by its numeric id.
        Text(
            text = stringResource(2131951753),
            color = AppTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body,
        )
    }
}

/**
 * Body for the Failure state: the failure message and, below it, a retry button. In BookingScreen,
 * onBackClicked is retryClicked.
 */
@Composable
private fun TopBar(title: UiText, onBackClicked: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(DesignTheme.dimensions.spacingMedium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // UiText is resolved with the current context.
        Text(
            text = title.asString(LocalContext.current),
            color = DesignTheme.colors.textPrimary,
            textAlign = TextAlign.Center,
            style = DesignTheme.typography.body,
        )
        // Gap between the message and the retry button.
        Spacer(modifier = Modifier.height(DesignTheme.dimensions.spacingMedium))
        TextButton(
            onClick = onBackClicked,
            colors = ButtonDefaults.textButtonColors(contentColor = DesignTheme.colors.textPrimary),
        ) {
            Text(text = stringResource(R.string.retry))
        }
    }
}

/**
 * The two policy buttons under the body. Only the outlined button depends on
 * state.isActionVisible.
 */
@Composable
private fun BookingActions(
    state: BookingViewModel.State,
    onClick: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Top padding is spacingSmall and bottom padding is spacingMedium, applied before fillMaxSize,
    // so both buttons sit inside those margins.
    Column(
        modifier = modifier
            .padding(top = DesignTheme.dimensions.spacingSmall, bottom = DesignTheme.dimensions.spacingMedium)
            .fillMaxSize(),
    ) {
        // When this is false, only the filled button is drawn, with the extraLarge top gap.
        if (state.isActionVisible) {
            // The outlined button gets a 1dp border, but buttonColors still gives it a white
            // background.
            OutlinedButton(
                onClick = { onClick() },
                modifier = Modifier.padding(horizontal = DesignTheme.dimensions.spacingMedium).fillMaxWidth(),
                shape = DesignTheme.shapes.medium,
                border = BorderStroke(1.dp, DesignTheme.colors.border),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                contentPadding = PaddingValues(DesignTheme.dimensions.buttonPadding),
            ) {
                Text(text = stringResource(R.string.booking_policy_cancel))
            }
        }
        // Less space above the button when the first one is shown
        val topPadding = if (state.isActionVisible) {
            // Example: with the outlined button above, the gap is spacingLarge; without it, the
            // larger extraLarge keeps the lower button from sitting close under the table.
            DesignTheme.dimensions.spacingLarge
        } else {
            // Used when the outlined button is absent.
            DesignTheme.dimensions.extraLarge
        }
        // fillMaxWidth comes first, then the top gap and the side padding, so the button spans the
        // width less spacingMedium on each side.
        Button(
            onClick = { onCancel() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topPadding)
                .padding(horizontal = DesignTheme.dimensions.spacingMedium),
            shape = DesignTheme.shapes.medium,
            colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            contentPadding = PaddingValues(DesignTheme.dimensions.buttonPadding),
        ) {
            Text(text = stringResource(R.string.booking_policy))
        }
    }
}

/**
 * セクションのヘッダー(タイトルの下にサブタイトルを配置する)
 *
 * @param title Title
 * @param subtitle Subtitle
 */
@Composable
private fun TitleWithSubtitle(
    title: String = "",
    subtitle: String = "",
) {
    // Title above subtitle, both centred, with spacing.medium below. Empty defaults still draw two
    // empty lines.
    Column(
        modifier = Modifier.padding(bottom = AppTheme.spacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Title text uses the title style.
        Text(text = title, style = AppTheme.typography.title)
        // The subtitle keeps the body style with the secondary text colour.
        Text(
            text = subtitle,
            style = AppTheme.typography.body.copy(color = AppTheme.colors.textSecondary),
        )
    }
}

/**
 * A full-height row holding [content], followed by a vertical divider
 * unless [index] is the last one.
 *
 * @param index Position of this item
 * @param lastIndex Position of the last item
 */
@Composable
private fun Section(
    modifier: Modifier = Modifier,
    index: Int = 0,
    lastIndex: Int = 0,
    content: @Composable () -> Unit,
) {
    // fillMaxHeight lets the divider span the row's height.
    Row(modifier = modifier.fillMaxHeight()) {
        content()
        // Example: three columns give lastIndex 2, so dividers follow indexes 0 and 1 only. With
        // the defaults 0 and 0, as in EmptyContent, no divider is drawn.
        if (index < lastIndex) {
            // Padding comes before background, so the 1dp line is inset from the top by
            // spacing.small and from the bottom by spacing.medium.
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(1.dp)
                    .padding(top = AppTheme.spacing.small, bottom = AppTheme.spacing.medium)
                    .background(AppTheme.colors.textPrimary),
            )
        }
    }
}

/**
 * A horizontally scrolling table: one column per entry of table.rows, with a divider between
 * neighbours. Every tap on a slot reaches actionListener as SelectSlot.
 */
@Composable
internal fun BookingTable(
    table: BookingViewModel.Table,
    enabled: Boolean,
    actionListener: (BookingViewModel.Action) -> Unit,
) {
    // The LazyRow composes only the columns that are on screen.
    LazyRow {
        val rows = table.rows
        // Compose throws on duplicate keys in a lazy list, so row.key must be unique across
        // table.rows. Stable keys also keep each item's state when rows are reordered.
        itemsIndexed(rows, key = { _, row -> row.key }) { index, row ->
            Section(index = index, lastIndex = rows.lastIndex) {
                // Any row that is neither DaySlots nor MoreSlot becomes an empty column of minimum width,
                // so its slot in the row stays.
                when (row) {
                    is SlotItem.DaySlots -> DateHeader(row) { slot ->
                        actionListener(BookingViewModel.Action.SelectSlot(slot))
                    }
                    is SlotItem.MoreSlot -> BookingCard(row, enabled) { slot ->
                        actionListener(BookingViewModel.Action.SelectSlot(slot))
                    }
                    else -> SpacerRow()
                }
            }
        }
    }
}

/**
 * Maps each State subtype to its body. Any state not listed, such as one only shown through the
 * dialog, draws nothing here.
 */
@Composable
private fun BookingStateContent(
    state: BookingViewModel.State,
    onClick: () -> Unit,
    onAction: (BookingViewModel.Action) -> Unit,
) {
    // onClick only reaches the Failure state's retry button. onAction only reaches the table.
    when (state) {
        is BookingViewModel.State.Failure -> TopBar(state.message, onClick)
        is BookingViewModel.State.Edit -> BookingTable(state.table, state.enabled, onAction)
        is BookingViewModel.State.Loading -> EmptyContent()
        is BookingViewModel.State.Error -> EmptyStateMessage()
        else -> {}
    }
}

/**
 * One column of the table: a heading built from item.header, then a vertical list of that day's
 * slots.
 */
@Composable
private fun DateHeader(
    item: SlotItem.DaySlots,
    onClick: (UiSlot) -> Unit,
) {
    // Equal spacingMedium padding on all four sides.
    Column(
        modifier = Modifier.padding(
            start = DesignTheme.dimensions.spacingMedium,
            top = DesignTheme.dimensions.spacingMedium,
            end = DesignTheme.dimensions.spacingMedium,
            bottom = DesignTheme.dimensions.spacingMedium,
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // App locale, falling back to the system default
        val timeLocales = AppCompatDelegate.getApplicationLocales()
        // Uses the first locale set for the app, or else the first default locale. The `!!`
        // assumes the chosen list has at least one entry.
        val timeLocale = if (!timeLocales.isEmpty()) timeLocales[0]!! else LocaleListCompat.getDefault()[0]!!
        // Time and date both come from item.header. The time becomes the title and the day-month
        // becomes the subtitle.
        val timeString = DateFormatUtils.shortTimeFormat.withLocale(timeLocale).format(item.header)
        // Same locale rule as above, read again for the date.
        val dateLocales = AppCompatDelegate.getApplicationLocales()
        // Same fallback as for the time.
        val dateLocale = if (!dateLocales.isEmpty()) dateLocales[0]!! else LocaleListCompat.getDefault()[0]!!
        // Formats the day and month of item.header for the subtitle.
        val dateString = DateFormatUtils.dayMonthFormat.withLocale(dateLocale).format(item.header)
        TitleWithSubtitle(timeString, dateString)
        // A vertical list nested inside a LazyRow item, with spacingSmall between options.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(DesignTheme.dimensions.spacingSmall)) {
            // Each available slot becomes an option labelled with its slotName.
            items(item.availableDates) { slot ->
                EditableField(slot, slot.slotName, onClick)
            }
        }
    }
}

/**
 * The column that offers more dates: one outlined card holding a single option.
 */
@Composable
private fun BookingCard(
    slot: SlotItem.MoreSlot,
    selected: Boolean,
    onItemSelected: (UiSlot) -> Unit,
) {
    // Takes at least MinSlotColumnWidth, so it lines up with SpacerRow columns.
    Column(
        modifier = Modifier
            .widthIn(min = MinSlotColumnWidth)
            .padding(AppTheme.spacing.medium)
            .fillMaxHeight(),
    ) {
        // BookingTable passes its enabled flag in as selected, so the card's outline is the
        // primary colour when enabled.
        SelectableCard(
            modifier = Modifier.background(AppTheme.colors.surface),
            selected = selected,
        ) {
            // Unlike DateHeader, the card holds the one slot that finds more dates, under its title.
            EditableField(slot.slot, slot.title.asString(LocalContext.current), onItemSelected)
        }
    }
}

/**
 * An option whose radio state comes from slot.isSelected, not from local state, so it changes only
 * when a new UiSlot arrives. A tap passes the same slot back.
 */
@Composable
internal fun EditableField(slot: UiSlot, text: String, onSlotClicked: (UiSlot) -> Unit) {
    // The test tag is the shown text, so tests find an option by its label. Two options with the
    // same label share a tag.
    SelectableOption(
        text = text,
        selected = slot.isSelected,
        onClick = { onSlotClicked(slot) },
        modifier = Modifier.fillMaxWidth().testTag(text),
        showIndicator = true,
    )
}

/**
 * A row with a round profile image and, beside it, a label above a smaller value line.
 */
@Composable
private fun InfoRow(
    label: String,
    value: String,
    icon: String,
    contentDescription: String,
    showBadge: Boolean,
    imageLoader: ImageLoader,
) {
    // spacingMedium padding around the whole row.
    Row(modifier = Modifier.padding(DesignTheme.dimensions.spacingMedium)) {
        // A badge dot is drawn on the image when showBadge is true.
        ProfileImage(
            imageUrl = icon,
            showBadge = showBadge,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
        )
        // Gap between the image and the text.
        Spacer(modifier = Modifier.width(DesignTheme.dimensions.spacingMedium))
        // Label in labelL style, value in caption style below it.
        Column {
            // Primary colour for the label.
            Text(
                text = label,
                color = DesignTheme.colors.textPrimary,
                style = DesignTheme.typography.labelL,
            )
            // Secondary colour for the value.
            Text(
                text = value,
                color = DesignTheme.colors.textSecondary,
                style = DesignTheme.typography.caption,
            )
        }
    }
}

/**
 * Body for the Loading state: a spinner in the top start corner of a padded, full-height box.
 */
@Composable
private fun EmptyContent() {
    // Padding of spacing.medium on every side.
    Box(
        modifier = Modifier
            .padding(horizontal = AppTheme.spacing.medium, vertical = AppTheme.spacing.medium)
            .fillMaxHeight(),
    ) {
        // Section with its default indexes adds no divider.
        Section {
            // Indeterminate spinner.
            CircularProgressIndicator()
        }
    }
}

@Composable
private fun SpacerRow() {
    // An empty column at least MinSlotColumnWidth wide, so a row of another kind still takes a
    // column's space.
    Column(modifier = Modifier.widthIn(min = MinSlotColumnWidth).padding(AppTheme.spacing.medium)) { }
}

/** The narrowest a column of the slot table gets, so the columns line up. */
private val MinSlotColumnWidth = 96.dp

/** A card whose outline shows whether its content is the chosen one. */
@Composable
private fun SelectableCard(
    modifier: Modifier = Modifier,
    selected: Boolean,
    content: @Composable () -> Unit,
) {
    // Primary colour when selected, otherwise the regular border colour.
    val borderColor = if (selected) AppTheme.colors.primary else AppTheme.colors.border
    // The border goes after the caller's modifier, so it is drawn over any background the caller
    // set.
    Column(
        modifier = modifier.border(BorderStroke(1.dp, borderColor), DesignTheme.shapes.medium),
    ) {
        // Content is stacked vertically inside the outline.
        content()
    }
}

/** One choice of a list: its text, with a radio indicator when asked, chosen by a tap. */
@Composable
private fun SelectableOption(
    text: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    showIndicator: Boolean = false,
) {
    // clickable comes before padding, so the tap area and the ripple include the padding.
    Row(
        modifier = modifier.clickable(onClick = onClick).padding(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without the indicator, only the text is drawn.
        if (showIndicator) {
            // Tapping the radio and tapping the row run the same onClick.
            RadioButton(selected = selected, onClick = onClick)
        }
        // The text always uses the primary colour and the body style.
        Text(text = text, color = AppTheme.colors.textPrimary, style = AppTheme.typography.body)
    }
}

/** A staff member's round image, with a small dot when it carries a badge. */
@Composable
private fun ProfileImage(
    imageUrl: String,
    showBadge: Boolean,
    contentDescription: String,
    imageLoader: ImageLoader,
) {
    // The Box takes the image's 40dp size, so TopEnd puts the badge on the image's corner.
    Box {
        // Loads the image from imageUrl with the given loader, clipped to a circle.
        AsyncImage(
            model = imageUrl,
            contentDescription = contentDescription,
            imageLoader = imageLoader,
            modifier = Modifier.size(40.dp).clip(CircleShape),
        )
        // A 10dp dot drawn by BackgroundDrawer in the accent colour.
        if (showBadge) {
            // Sized and aligned within the Box.
            Canvas(
                modifier = Modifier.size(10.dp).align(Alignment.TopEnd),
                onDraw = BackgroundDrawer(AppTheme.colors.accent),
            )
        }
    }
}
