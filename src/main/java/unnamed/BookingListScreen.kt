/*
 * Renders the bookings list screen and connects it to its view model. BookingListScreen collects
 * the view model's state for rendering and, inside a LaunchedEffect, forwards the view model's
 * navigation events to a NavigationCollector. Each user callback from BookingListContent becomes a
 * UserAction passed to viewModel.onAction. BookingListContent holds no state: it draws a top bar
 * with a back button and wraps BookingList in a LoadingContainer driven by
 * state.showLoadingIndicator.
 */
package unnamed

import coil.ImageLoader
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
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
import dagger.hilt.android.EntryPointAccessors

@Composable
fun BookingListContent(
    state: BookingsState,
    imageLoader: ImageLoader,
    onBackPressed: () -> Unit,
    onEditBookingPressed: (String, String) -> Unit,
    onConversationPressed: (String) -> Unit,
    onTakeCareBookingCardPressed: (String) -> Unit,
) {
    // The Scaffold and the TopAppBar use the same theme background, and zero elevation removes the
    // bar's shadow.
    Scaffold(
        backgroundColor = LocalAppColors.current.background,
        topBar = {
            TopAppBar(
                backgroundColor = LocalAppColors.current.background,
                title = { Text(text = stringResource(R.string.profile_bookings)) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                    }
                },
                elevation = 0.dp,
            )
        }
    ) { paddingValues ->
        LoadingContainer(
            modifier = Modifier
                .padding(paddingValues),
            isLoading = state.showLoadingIndicator,
        ) {
            // Arguments are positional, so their order must match BookingList's parameter order.
            BookingList(
                state,
                imageLoader,
                onEditBookingPressed,
                onConversationPressed,
                onTakeCareBookingCardPressed
            )
        }
    }
}

@Composable
fun BookingListScreen(
    imageLoader: ImageLoader = rememberImageLoader(),
    viewModel: BookingListViewModel = hiltViewModel(),
    navigator: AppNavigator2 = run {
        // Without an Activity in the context chain, the screen cannot obtain a navigator and fails
        // immediately.
        val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()
        // Keying remember on the activity runs the entry-point lookup once per activity, not on
        // every recomposition.
        remember(activity) {
            val injected = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java).navigator()
            // NavigationCollector needs an AppNavigator2, so any other injected type fails here
            // with a descriptive message.
            if (injected !is AppNavigator2) {
                throw IllegalStateException("Type of injected navigator $injected is not ${AppNavigator2::class}")
            }
            injected
        }
    }
) {
    // Each new state value triggers recomposition with the latest snapshot.
    val state by viewModel.state.collectAsState()

    // Keyed on viewModel, collection starts once and restarts only for a different view model
    // instance. It is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.events.collect(NavigationCollector(navigator))
    }

    // For edit presses, bookingId and conversationId are forwarded in that order.
    BookingListContent(
        state = state,
        imageLoader = imageLoader,
        onBackPressed = { viewModel.onAction(UserAction.UserPressedBack) },
        onEditBookingPressed = { bookingId, conversationId ->
            viewModel.onAction(
                UserAction.UserPressEditBooking(
                    bookingId,
                    conversationId
                )
            )
        },
        onConversationPressed = {
            viewModel.onAction(
                UserAction.UserPressCarealotBookingCard(it)
            )
        },
        onTakeCareBookingCardPressed = { viewModel.onAction(UserAction.UserPressTakeCareBookingCard(it)) }
    )
}
