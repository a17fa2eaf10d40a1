package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.ImageLoader

/**
 * The booking detail's frame: its content under the loading indicator while it loads, and the
 * cancel or reschedule alert while one is shown, whose OK goes to the step of its type.
 */
@Composable
internal fun BookingDetailBody(
    state: TakeCareDetailViewModel.AlertState?,
    loading: Boolean,
    onCloseDialogClicked: () -> Unit,
    onCancelBookingClicked: () -> Unit,
    onRescheduleBookingClicked: () -> Unit,
    content: @Composable () -> Unit,
) {
    LoadingContainer(isLoading = loading) { content() }
    if (state != null) {
        val context = LocalContext.current
        AlertDialog(
            onDismissRequest = onCloseDialogClicked,
            title = { Text(state.topText.asString(context)) },
            text = { Text(state.bottomText.asString(context)) },
            confirmButton = {
                TextButton(
                    onClick = if (state.alertType == TakeCareDetailViewModel.AlertType.CANCEL) onCancelBookingClicked else onRescheduleBookingClicked,
                ) { Text(state.okButton.asString(context)) }
            },
            dismissButton = { TextButton(onClick = onCloseDialogClicked) { Text(stringResource(R.string.booking_cancel)) } },
        )
    }
}

/**
 * The booking detail's appointment (its clinic and when it starts, once loaded) above its rows:
 * add it to the calendar, change the booking, cancel it, show the clinic on the map.
 */
@Composable
internal fun BookingDetailScreenBody(
    state: TakeCareDetailViewModel.ViewState,
    imageLoader: ImageLoader,
    onAddToCalendarPressed: () -> Unit,
    onEditCalendarPressed: () -> Unit,
    onCancelPressed: () -> Unit,
    onNavigateTo: () -> Unit,
) {
    Column(Modifier.padding(AppTheme.spacing.medium)) {
        state.appointment?.let { appointment ->
            Text(appointment.clinicName, style = AppTheme.typography.heading3)
            appointment.startTime?.let { Text(DateFormatUtils.formatRelativeDateTime(it, LocalContext.current), style = AppTheme.typography.body) }
        }
        IconTitleRow(stringResource(R.string.booking_add_to_calendar), R.drawable.ic_add_task, onClick = onAddToCalendarPressed)
        IconTitleRow(stringResource(R.string.alert_reschedule_title), R.drawable.ic_time_24px, onClick = onEditCalendarPressed)
        IconTitleRow(stringResource(R.string.alert_cancel_title), R.drawable.ic_close, onClick = onCancelPressed)
        IconTitleRow(stringResource(R.string.searchBranchMapPinDescription), R.drawable.ic_map_marker, onClick = onNavigateTo)
    }
}

/** A top bar with only the back button. */
@Composable
internal fun BackTopBar(onBackClick: () -> Unit) {
    TopAppBar(
        title = {},
        navigationIcon = { BackButton(onBackClick) },
        backgroundColor = AppColors.current.background,
    )
}
