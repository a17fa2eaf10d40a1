/*
 * Draws the content state of the login screen as a composable body. It lays out a scrolling column
 * with an optional booking card, optional clinic info, and two login buttons, each followed by a
 * divider. The given callbacks fire from the clinic info and the two buttons, and the image loader
 * goes to the booking card. The clinic section gets the column's scroll switch as mutable state,
 * so it can turn the column's scrolling on or off.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

internal class LoginScreenLambda(
    private val state: LoginScreenState.Content,
    private val onSignInClick: () -> Unit,
    private val onDebugLoginClick: () -> Unit,
    private val theme: AppImageLoader,
    private val onInfoClick: () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Scroll switch of the column, shared with the clinic section
        val scrollEnabled = remember { mutableStateOf(true) }
        // verticalScroll reads scrollEnabled.value, so when ClinicInfo changes it, the column
        // recomposes and scrolling is switched accordingly.
        Column(
            modifier = Modifier
                .padding(horizontal = LocalSpacing.current.screenPadding)
                .verticalScroll(rememberScrollState(), enabled = scrollEnabled.value)
        ) {
            val invoke: BookingCardData? = state.booking
            // The card appears only when the state has a booking, but the spacer after it is
            // always drawn.
            if (invoke != null) {
                val cardState = rememberBookingCardState()
                // The card is shown read-only: it is collapsed, shows no loading, status or
                // actions, and both click handlers do nothing.
                BookingCard(
                    title = invoke.title,
                    subtitle = invoke.subtitle,
                    date = invoke.date,
                    time = invoke.time,
                    location = invoke.location,
                    caregiverName = invoke.caregiverName,
                    caregiverTitle = invoke.caregiverTitle,
                    imageUrl = invoke.imageUrl,
                    statusText = invoke.statusText,
                    statusIcon = invoke.statusIcon,
                    description = invoke.description,
                    imageLoader = theme,
                    cardState = cardState,
                    label = invoke.label,
                    isLoading = false,
                    isExpanded = false,
                    showStatus = false,
                    showActions = false,
                    onClick = {},
                    onActionClick = {}
                )
            }
            Spacer(Modifier.height(LocalSpacing.current.large))
            // The clinic section is skipped when the state has no clinic, and a click on it calls
            // onInfoClick.
            state.clinic?.let {
                ClinicInfo(
                    it.name,
                    it.description,
                    it.address,
                    it.openingHours,
                    it.phoneNumber,
                    it.location,
                    parentScrollEnabled = scrollEnabled,
                    onClick = onInfoClick
                )
            }
            Spacer(Modifier.height(LocalSpacing.current.medium))
            // The first button starts the normal sign-in through onSignInClick.
            LoginButton(
                drawableResource = R.drawable.login,
                text = stringResource(R.string.log_in),
                onClick = { onSignInClick() }
            )
            LoginDivider()
            // The second button starts the mail-and-password debug login and is drawn in the
            // secondary text color.
            LoginButton(
                drawableResource = R.drawable.ic_debug,
                text = stringResource(R.string.login_by_mail_and_password),
                color = LocalAppColors.current.textSecondary,
                onClick = { onDebugLoginClick() }
            )
            LoginDivider()
        }
    }
}
