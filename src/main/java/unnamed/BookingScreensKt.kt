/*
 * Shows the detail screen for one booking and routes the user's actions to a view model.
 * TakeCareDetailScreen gets the view model and collects its one-off events, which pop navigation,
 * open a map, start a calendar insert activity or open a URL. It also collects the view state and
 * passes it to BookingDetailContent, with each callback sending one view model Action.
 * BookingDetailContent stacks an error dialog, a body that holds the optional alert and the
 * loading flag, and a scaffold with a back bar around the detail content. IconTitleRow is a
 * reusable clickable row with an icon and a title.
 */
package unnamed

import coil.ImageLoader
import android.content.Intent
import android.provider.CalendarContract
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The icon and the title share one tint color. The whole row takes clicks, not just the text, and
 * it is never shorter than the theme's minimum row height.
 */
@Composable
internal fun IconTitleRow(
    title: String,
    @DrawableRes iconRes: Int,
    modifier: Modifier = Modifier,
    color: Color = AppColors.current.iconTint,
    onClick: () -> Unit = {}
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = AppTheme.dimens.rowMinHeight)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null content description makes accessibility services skip the icon, so only the title
        // text is announced.
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            colorFilter = ColorFilter.tint(color),
            modifier = Modifier
                .padding(start = AppTheme.dimens.iconStartPadding)
                .size(AppTheme.dimens.iconSize)
        )

        Text(
            text = title,
            style = AppTheme.typography.body,
            color = color,
            modifier = Modifier
                .padding(start = AppTheme.dimens.textStartPadding)
                .weight(1f)
        )
    }
}


@Composable
internal fun BookingDetailContent(
    state: TakeCareDetailViewModel.ViewState,
    imageLoader: ImageLoader,
    onBackPressed: () -> Unit,
    onAddToCalendarPressed: () -> Unit,
    onEditCalendarPressed: () -> Unit,
    onCancelPressed: () -> Unit,
    onCancelBookingClicked: () -> Unit,
    onRescheduleBookingClicked: () -> Unit,
    onCloseDialogClicked: () -> Unit,
    onNavigateTo: () -> Unit,
    onFailedToInitializeDialogConfirmed: () -> Unit,
) {
    // The dialog is visible only while loadingState is an Error, and it shows that error's own
    // dialog. onDismissRequest does nothing, so the dialog closes only through its confirm action,
    // which sends ErrorDismiss.
    StateDialog(
        dialogState = (state.loadingState as? TakeCareDetailViewModel.LoadingState.Error)?.let { VisibilityState.Visible(it.dialog) } ?: VisibilityState.Hidden,
        onDismissRequest = {},
        onConfirmed = onFailedToInitializeDialogConfirmed,
    )
    BookingDetailBody(
        state = state.alertState.takeIf { state.showAlert },
        loading = state.loadingState == TakeCareDetailViewModel.LoadingState.Loading,
        onCloseDialogClicked = onCloseDialogClicked,
        onCancelBookingClicked = onCancelBookingClicked,
        onRescheduleBookingClicked = onRescheduleBookingClicked,
    ) {
        Scaffold(
            topBar = {
                BackTopBar(
                    onBackClick = onBackPressed,
                )
            },
            backgroundColor = AppColors.current.background,
        ) {
            BookingDetailScreenBody(
                state = state,
                imageLoader = imageLoader,
                onAddToCalendarPressed = onAddToCalendarPressed,
                onEditCalendarPressed = onEditCalendarPressed,
                onCancelPressed = onCancelPressed,
                onNavigateTo = onNavigateTo,
            )
        }
    }
}

@Composable
fun TakeCareDetailScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: TakeCareDetailViewModel = hiltViewModel(),
    navigator: AppNavigator = rememberNavigator()
) {
    // Because the effect is keyed on the view model, collection starts once per view model
    // instance and restarts if a different instance is supplied. It is cancelled when the screen
    // leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.flow.collect {
            when (it) {
                is TakeCareDetailViewModel.Event.NavigateBack -> navigator.popAll()
                is TakeCareDetailViewModel.Event.ShowClinicOnMap -> navigator.openMap(it.clinicName, it.latLng, it.currentLocation)

                is TakeCareDetailViewModel.Event.AddToCalendar -> {
                    // Opens the calendar's insert-event screen prefilled with the booking
                    val context = navigator.context
                    // roomName is resolved to text with the navigator's context and becomes the
                    // event location.
                    val location = it.roomName.asString(context)
                    val calIntent = Intent(Intent.ACTION_INSERT)
                    calIntent.setData(CalendarContract.Events.CONTENT_URI)
                    // The calendar takes epoch milliseconds, so bookingDateTime is converted
                    // through an Instant.
                    calIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, it.bookingDateTime.toInstant().toEpochMilli())
                    // The end-time extra is added only when host is non-null; otherwise no end
                    // time is sent.
                    it.host?.also { to -> calIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, to.toInstant().toEpochMilli()) }
                    calIntent.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                    // The inserted event is marked as busy time.
                    calIntent.putExtra(CalendarContract.Events.AVAILABILITY, CalendarContract.Events.AVAILABILITY_BUSY)
                    context.startActivity(calIntent)
                }

                is TakeCareDetailViewModel.Event.OpenWebLink -> navigator.openUrlExternal(it.url)
            }
        }
    }
    // Delegating to collectAsState recomposes the content each time the view model emits a new
    // state.
    val state by viewModel.viewState.collectAsState()

    BookingDetailContent(
        state = state,
        imageLoader = imageLoader,
        onBackPressed = {
            viewModel.onAction(TakeCareDetailViewModel.Action.BackClick)
        },
        onAddToCalendarPressed = {
            viewModel.onAction(TakeCareDetailViewModel.Action.AddToCalendarClick)
        },
        onEditCalendarPressed = {
            viewModel.onAction(TakeCareDetailViewModel.Action.RescheduleClick)
        },
        onCancelPressed = {
            viewModel.onAction(TakeCareDetailViewModel.Action.CancelClick)
        },
        onCancelBookingClicked = {
            viewModel.onAction(TakeCareDetailViewModel.Action.CancelConfirm)
        },
        onRescheduleBookingClicked = {
            viewModel.onAction(TakeCareDetailViewModel.Action.RescheduleConfirm)
        },
        onCloseDialogClicked = {
            viewModel.onAction(TakeCareDetailViewModel.Action.AlertDismiss)
        },
        onNavigateTo = {
            viewModel.onAction(TakeCareDetailViewModel.Action.ClinicLocationClick)
        },
        onFailedToInitializeDialogConfirmed = {
            viewModel.onAction(TakeCareDetailViewModel.Action.ErrorDismiss)
        }
    )
}
