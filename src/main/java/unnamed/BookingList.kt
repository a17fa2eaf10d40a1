/*
 * Renders the bookings screen's list from a BookingsState and three callbacks. The title is a
 * header item that scrolls away with the rows. Each row stacks its text lines in a column on the
 * left, with an optional edit button on the right. Text arrives as UiText and is resolved against
 * the current context as it is drawn.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import coil.ImageLoader

/**
 * The booking list: the list's title, then one card per booking keyed by its id. A card's tap
 * opens a conversational booking's conversation or a numeric booking's detail (StateDispatchAction);
 * an editable booking has its edit button (StringPairInvoker).
 */
@Composable
fun BookingList(
    state: BookingsState,
    imageLoader: ImageLoader,
    onEditBookingPressed: (String, String) -> Unit,
    onConversationPressed: (String) -> Unit,
    onTakeCareBookingCardPressed: (String) -> Unit,
) {
    // Read once, this context resolves every UiText in the header and in all the rows.
    val context = LocalContext.current
    LazyColumn(Modifier.fillMaxWidth()) {
        item {
            Text(
                text = state.bookingsTitle.asString(context),
                style = AppTheme.typography.subtitle,
                modifier = Modifier.padding(AppTheme.spacing.medium),
            )
        }
        // A key must be unique in a LazyColumn, so two bookings with the same bookingId break the
        // list. A row whose booking is not enabled still shows but ignores taps.
        items(state.bookings, key = { it.bookingId }) { booking ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        enabled = booking.isEnabled,
                        onClick = StateDispatchAction(booking, onConversationPressed, onTakeCareBookingCardPressed),
                    )
                    .padding(AppTheme.spacing.medium),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the text column all the width the edit button leaves, so the
                // button keeps its size at the row's end.
                Column(Modifier.weight(1f)) {
                    // The title and description lines are left out when null, so a row has two to
                    // four lines of text.
                    booking.title?.let { Text(text = it.asString(context), style = AppTheme.typography.subtitle) }
                    Text(text = booking.bookingTitle.asString(context), style = AppTheme.typography.bodyBold)
                    // The time is resolved through the context, then the date is appended after a
                    // space as it stands.
                    Text(text = "${booking.bookingTime.asString(context)} ${booking.bookingDate}", style = AppTheme.typography.body)
                    booking.description?.let { Text(text = it.asString(context), style = AppTheme.typography.caption) }
                }
                if (booking.isEditable) {
                    // The edit button has its own click handler, separate from the row's, and it
                    // shows only for editable bookings.
                    TertiaryTextButton(text = stringResource(R.string.common_edit), onClick = StringPairInvoker(onEditBookingPressed, booking))
                }
            }
        }
    }
}
