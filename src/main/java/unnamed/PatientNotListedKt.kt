package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * Shows the "not listed" card with an optional get-listed button. Clicks go to the view model as
 * an intent, and navigation reacts to events the view model emits. PatientNotListedButton only
 * lays out the card, so it can be used without a view model.
 */
@Composable
internal fun PatientNotListed(
    modifier: Modifier = Modifier,
    viewModel: PatientNotListedViewModel = hiltViewModel(),
    navigator: AppNavigator2 = rememberNavigator()
) {
    // Each new state recomposes this function, which updates the button's visibility.
    val uiState by viewModel.uiState.collectAsState()

    // Keying on the view model restarts collection only when the instance changes. Collection is
    // cancelled when this leaves composition.
    LaunchedEffect(viewModel) {
        // Only OpenListingOffer leads to navigation. Every other event is ignored here.
        viewModel.liveData.collect { event ->
            when (event) {
                is PatientNotListedEvent.OpenListingOffer -> {
                    // The listing offer always opens with the default origin from this screen.
                    navigator.openListingOffer(ListingOrigin.OriginDefault)
                }
                else -> Unit
            }
        }
    }

    // The button shows only while showGetListedCta is true.
    PatientNotListedButton(
        visible = uiState.showGetListedCta,
        onUserClickedGetListed = {
            viewModel.handleAction(UserIntent.UserPressedGetListed.INSTANCE)
        },
        modifier = modifier,
    )
}

@Composable
fun PatientNotListedButton(
    visible: Boolean,
    onUserClickedGetListed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The current card theme is the receiver, so the padding m below comes from it.
    with(LocalCardTheme.current) {
        Box(
            modifier = modifier.padding(m),
        ) {
            // The heading is pinned to the top centre. It is shown whether or not the button is
            // visible.
            Text(
                text = stringResource(R.string.you_are_not_listed),
                modifier = Modifier.align(Alignment.TopCenter),
                style = LocalPatientTextStyles.current.heading3,
                color = LocalPatientColors.current.textPrimary,
            )

            if (visible) {
                // The button is anchored to the bottom and stretched to the card's full width.
                ElevatedButton(
                    onClick = onUserClickedGetListed,
                    modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth(),
                ) {

                }
            }
        }
    }
}
