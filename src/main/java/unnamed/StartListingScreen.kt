/*
 * Renders the offer to get listed at a clinic and turns its outcomes into navigation.
 * StartListingScreen sets up a view model and a navigator taken from the hosting activity. It
 * forwards every tap and back press to the view model as a ListingOfferEvent, then reacts to the
 * one-off events the view model emits by calling navigator methods or the caller's callbacks.
 * Screen state flows one way: uiState is collected from the view model and passed down to
 * StartListingContent, which lays out the image, InfoSection and ActionButtons and builds the
 * success and error dialogs from that same state.
 */
package unnamed

import androidx.compose.material.TextButton
import androidx.compose.material.Text
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin

/**
 * User facing screen for starting the listing flow.
 */
@Composable
internal fun StartListingScreen(
    offerOrigin: ListingOfferOrigin,
    onSignListing: (clinicId: String) -> Unit,
    onShowErrorDialog: (dialogData: CommonDialogData) -> Unit,
    onReadMoreClicked: (clinicId: String) -> Unit,
    onSigned: (item: ListingCategory) -> Unit,
    viewModel: StartListingViewModel = hiltViewModel(),
    navigator: AppNavigator2 = run {
        // Walk up the context chain to the hosting activity
        var context: Context? = LocalContext.current
        // Unwraps ContextWrapper layers until an Activity is found, because LocalContext may be a
        // wrapper rather than the activity itself. If the loop reaches a context that is neither
        // an Activity nor a wrapper, it stops with null, and the next line turns that into an
        // IllegalStateException. So this screen can only be composed inside an activity.
        while (context !is Activity) {
            if (context !is ContextWrapper) {
                context = null
                break
            }
            context = context.baseContext
        }
        val activity = context as Activity? ?: throw IllegalStateException()
        // Keyed on the activity, so the entry-point lookup and the type check run once per
        // activity rather than on every recomposition. The check throws IllegalStateException when
        // the injected navigator is any other type, since the calls below need AppNavigator2.
        remember(activity) {
            val injected = EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator()
            check(injected is AppNavigator2) {
                "Type of injected navigator $injected is not ${AppNavigator2::class}"
            }
            injected
        }
    },
) {
    // Collects the view model's one-off effects for as long as this composable stays in the
    // composition. It is keyed on viewModel, so a new view model instance restarts collection
    // against its own flow. Each event is handled once as it arrives, unlike uiState below, which
    // is always redrawn from its latest value.
    LaunchedEffect(viewModel) {
        viewModel.effectFlow.collect { event ->
            when (event) {
                is NavigationEvent3.CloseListing -> {
                    // onSigned runs only when a category was chosen; the navigation away from the
                    // origin happens either way.
                    event.selectedCategory?.let {
                        onSigned(it)
                    }
                    navigator.navigateFromOrigin(event.origin)
                }
                is NavigationEvent3.NavigateToClinicDetail -> {
                    navigator.openClinicOrigin(event.origin, event.clinicId, option = true)
                }
                is NavigationEvent3.NavigateToSelectProfileToList -> {
                    navigator.openClinicBooking(
                        category = event.categoryV2,
                        origin = event.origin,
                        clinicId = event.clinicId,
                    )
                }
                is NavigationEvent3.NavigateToErrorDialog -> {
                    onShowErrorDialog(event.dialogData)
                }
                is NavigationEvent3.NavigateTo1177ListingForm -> {
                    navigator.openClinicPeopleList(
                        url = event.url,
                        clinic = event.firstSupportedClinicTitle,
                        numberOfPeopleToList = event.listerNumber,
                        origin = event.origin
                    )
                }
                is NavigationEvent3.NavigateToSignWithBankId -> {
                    // Hands the event's redirect URL to the caller's onSignListing, so the caller
                    // rather than the navigator decides how signing starts.
                    onSignListing.invoke(event.redirectUrl)
                }
                is NavigationEvent3.NavigateToAutomatedListing -> {
                    // Bundles the event's clinic, origin, post data, patient and ignored-profile
                    // count into one Parameters object, so the next screen receives them together.
                    navigator.openParametersScreen(
                        BankIdLoginFragment.Parameters(
                            event.clinicName,
                            event.clinicId,
                            event.origin,
                            event.listing1177PostData,
                            event.patientId,
                            event.patientType,
                            event.numberOfIgnoredProfiles
                        )
                    )
                }
                is NavigationEvent3.NavigateToListWithForm -> {
                    navigator.openPatientSelection(
                        event.clinicId,
                        event.patientIds,
                        event.origin,
                        event.selectedCategory
                    )
                }
                is NavigationEvent3.NavigateToDoktorSeClinicsWebView -> {
                    // The event holds no url, so there is no page to open.
                }
                is NavigationEvent3.NavigateToListeningMode -> {
                    navigator.openClinic(event.clinicId)
                }
                is NavigationEvent3.NavigateToConversation -> {
                    // Navigates from the origin before opening the conversation. Swapping the two
                    // calls would run the origin navigation after the conversation had already
                    // been opened.
                    navigator.navigateFromOrigin(event.origin)
                    navigator.openDirectConversation(event.conversationId, event.isNew)
                }
                is NavigationEvent3.NavigateToManual1177 -> {
                    navigator.openWebView(event.redirectUrl)
                }
            }
        }
    }

    // Delegated through collectAsState, so every new state emitted by the view model recomposes
    // the content and the generic error check below.
    val uiState by viewModel.uiState.collectAsState()

    // Intercepts system back so that the view model, given the offer origin, decides what leaving
    // means instead of the default back dispatch.
    BackHandler {
        viewModel.handleAction(ListingOfferEvent.BackPressed(offerOrigin))
    }

    // Every press becomes a ListingOfferEvent. The no-thanks and get-listed events carry
    // offerOrigin, while clinic detail and the two dialog dismissals do not. Read-more is the only
    // callback passed straight through to the caller.
    StartListingContent(
        uiState = uiState,
        onClinicDetailClick = { viewModel.handleAction(ListingOfferEvent.UserPressedClinicDetail) },
        onNoThanksClick = { viewModel.handleAction(ListingOfferEvent.UserPressedNoThanks(offerOrigin)) },
        onGetListedClick = { viewModel.handleAction(ListingOfferEvent.UserPressedGetListed(offerOrigin)) },
        onReadMoreClicked = onReadMoreClicked,
        onSuccessDialogDismissed = { viewModel.handleAction(ListingOfferEvent.OnSuccessDialogDismissed) },
        onErrorDialogDismissed = { viewModel.handleAction(ListingOfferEvent.ErrorDialogDismissed) },
    )

    // Shown whenever the flag is non-null. Confirming and dismissing both leave through
    // ListingOrigin.Overview, so the dialog has no way to stay on this screen.
    if (uiState.genericError != null) {
        // The text comes from the dialog_no_thanks resource; genericError is only checked for
        // null, and its contents are never shown.
        val message = stringResource(id = R.string.dialog_no_thanks)
        MessageDialog(
            message,
            onDismiss = { navigator.navigateFromOrigin(ListingOrigin.Overview) },
            onConfirm = { navigator.navigateFromOrigin(ListingOrigin.Overview) },
        )
    }
}

/**
 * Draws the screen purely from uiState and reports taps through its lambdas, so it holds no view
 * model or navigator and can be driven by a hand-built ListeningViewState.
 */
@Composable
fun StartListingContent(
    uiState: ListeningViewState,
    onClinicDetailClick: () -> Unit,
    onNoThanksClick: () -> Unit,
    onGetListedClick: () -> Unit,
    onReadMoreClicked: (String) -> Unit,
    onSuccessDialogDismissed: () -> Unit,
    onErrorDialogDismissed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the scrolling body sits inside LoadingContainer with showLoadingIndicator. The dialogs
    // further down are composed outside it, so they do not depend on the loading flag.
    LoadingContainer(isLoading = uiState.showLoadingIndicator) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(top = LocalDimensions.current.medium)
                .background(LocalColors.current.background)
                .navigationBarsPadding()
        ) {
            // The banner spans the full width but is capped at 164.dp tall; ContentScale.Crop
            // fills that box and trims any overflow instead of leaving empty bands.
            Image(
                painter = painterResource(id = 2131231328),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = LocalDimensions.current.medium)
                    .heightIn(max = 164.dp)
                    .clip(RoundedCornerShape(LocalDimensions.current.medium)),
                contentScale = ContentScale.Crop,
            )
            InfoSection(
                uiState = uiState,
                onClinicDetailClick = onClinicDetailClick,
                onReadMoreClicked = onReadMoreClicked,
            )
            // Placed last inside the scrolling column, so the buttons scroll with the content
            // rather than staying pinned to the bottom.
            ActionButtons(
                uiState = uiState,
                onGetListedClick = onGetListedClick,
                onNoThanksClick = onNoThanksClick,
                modifier = Modifier.navigationBarsPadding()
            )
        }
    }

    // Shown whenever listingSuccessDialog is non-null. Confirm and dismiss report through the same
    // callback, so the view model cannot tell the two apart.
    uiState.listingSuccessDialog?.let {
        CommonDialog(
            dialogData = it,
            onDismissRequest = onSuccessDialogDismissed,
            onConfirmed = onSuccessDialogDismissed,
            descriptionContent = { text -> Text(text) },
        )
    }

    // Picks at most one error dialog. A non-null listeningFeatureFlagDisabled wins, and
    // closedHoursError is only checked when that flag is null. With both set, the listing-failed
    // dialog shows and the closed-hours message waits. With both null, errorDialog is null and
    // nothing is drawn. A closed-hours error with a null message still opens its dialog, with an
    // empty description from orEmpty.
    val errorDialog = when {
        uiState.listeningFeatureFlagDisabled != null -> {
            CommonDialogData(
                title = UiText.ResourceText(R.string.dialog_listing_failed_title),
                description = UiText.ResourceText(R.string.dialog_no_thanks),
            )
        }
        else -> uiState.closedHoursError?.let { closedHoursError ->
            CommonDialogData(
                title = UiText.ResourceText(R.string.dialog_failed_to_list_title),
                description = UiText.PlainText(closedHoursError.message.orEmpty()),
                icon = R.drawable.ic_cross_medic,
                positiveButtonText = UiText.ResourceText(R.string.ok)
            )
        }
    }

    // Both ways of closing send ErrorDialogDismissed, whichever of the two errors built the
    // dialog.
    errorDialog?.let {
        CommonDialog(
            dialogData = it,
            onDismissRequest = onErrorDialogDismissed,
            onConfirmed = onErrorDialogDismissed,
            descriptionContent = { text -> Text(text) },
        )
    }
}

/**
 * Lays out the text above the buttons. The optional title blocks are skipped when their text is
 * empty, while the clinic card, divider and read-more text are always drawn.
 */
@Composable
fun InfoSection(
    uiState: ListeningViewState,
    onClinicDetailClick: () -> Unit,
    modifier: Modifier = Modifier,
    onReadMoreClicked: (String) -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier
    ) {
        // Compared by equality with UiText.PlainText.EMPTY before resolving, so only that exact
        // value hides the title. A resource text that resolves to an empty string would still add
        // an empty Text with its padding.
        if (uiState.headerTitle != UiText.PlainText.EMPTY) {
            Text(
                text = uiState.headerTitle.asString(context),
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.medium)
                    .padding(top = LocalDimensions.current.medium),
                style = LocalTypography.current.subtitle1,
            )
        }

        if (uiState.subHeaderTitle != UiText.PlainText.EMPTY) {
            Text(
                text = uiState.subHeaderTitle.asString(context),
                modifier = Modifier
                    .padding(horizontal = LocalDimensions.current.medium)
                    .padding(top = LocalDimensions.current.small),
                style = LocalTypography.current.subtitle4,
            )
        }

        // Drawn whatever the state holds. listingHeader and clinicAddress are resolved to strings
        // here, and a tap goes to onClinicDetailClick.
        ClinicCard(
            onClinicDetailClick,
            uiState.listingHeader.asString(context),
            uiState.clinicAddress.asString(context),
            Modifier
                .padding(top = AppTheme.dimensions.medium)
                .padding(horizontal = AppTheme.dimensions.medium)
        )

        if (uiState.uspHeader != UiText.PlainText.EMPTY) {
            Text(
                text = uiState.uspHeader.asString(context),
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.medium)
                    .padding(top = AppTheme.dimensions.medium),
                style = AppTheme.typography.subtitle2,
            )
            // Nested under the USP header check, so the sub-header is dropped whenever the header
            // is EMPTY, even if the sub-header itself has text.
            if (uiState.uspSubHeader != UiText.PlainText.EMPTY) {
                Text(
                    text = uiState.uspSubHeader.asString(context),
                    modifier = Modifier
                        .padding(horizontal = AppTheme.dimensions.medium)
                        .padding(top = AppTheme.dimensions.medium),
                    style = AppTheme.typography.subtitle4,
                )
            }
        }

        // Unlike the headers, the bullets title is resolved first and tested as a string, so any
        // UiText that yields an empty string hides it.
        val bulletsTitle = uiState.bulletsTitle.asString(context)
        // The rounded panel appears if either the title or the bullet list has content. Inside,
        // each part is added only when it has content, so a title with no bullets gives a panel
        // holding only the title.
        if (bulletsTitle.isNotEmpty() || uiState.listingBullets.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.medium)
                    .padding(top = AppTheme.dimensions.medium)
                    .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius))
                    .background(AppTheme.colors.secondaryBackground)
            ) {
                if (bulletsTitle.isNotEmpty()) {
                    Text(
                        text = bulletsTitle,
                        modifier = Modifier
                            .padding(horizontal = AppTheme.dimensions.medium)
                            .padding(top = AppTheme.dimensions.medium),
                        style = AppTheme.typography.subtitle1,
                    )
                }
                if (uiState.listingBullets.isNotEmpty()) {
                    ListingBulletList(
                        uiState.listingBullets,
                        Modifier
                            .padding(horizontal = AppTheme.dimensions.medium)
                            .padding(bottom = AppTheme.dimensions.medium)
                    )
                }
            }
        }

        Divider(
            Modifier
                .padding(top = AppTheme.dimensions.large)
                .padding(horizontal = AppTheme.dimensions.medium)
        )

        Box(modifier = Modifier.fillMaxWidth()) {
            // The read-more text is markup from a string resource. Tapping a link passes the
            // string HtmlText reports to onReadMoreClicked, which the screen forwards unchanged to
            // its caller. Links take the subtitle4 font size, bold weight and an underline so they
            // stand out from the surrounding text.
            HtmlText(
                text = stringResource(id = 2131952517),
                modifier = Modifier
                    .padding(horizontal = AppTheme.dimensions.medium)
                    .padding(top = AppTheme.dimensions.mediumSmall, bottom = AppTheme.dimensions.medium),
                style = AppTheme.typography.subtitle4,
                onLinkClick = onReadMoreClicked,
                flags = 0,
                linkStyle = SpanStyle(
                    fontSize = AppTheme.typography.subtitle4.fontSize,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline,
                ),
            )
        }
    }
}

/**
 * Holds the two exits from the offer: the primary button that starts listing and the text button
 * that declines it.
 */
@Composable
fun ActionButtons(
    uiState: ListeningViewState,
    onGetListedClick: () -> Unit,
    onNoThanksClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth()
    ) {
        Spacer(Modifier.height(AppTheme.dimensions.small))

        val buttonText = stringResource(R.string.get_listed_button)
        // Disabled while a request is in progress even if isButtonEnabled is true, so taps during
        // a pending request are not sent again. For example, isButtonEnabled true with
        // isButtonInProgress true gives a loading, disabled button. The label may wrap to two
        // lines.
        AppButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.dimensions.medium)
                .heightIn(min = AppTheme.dimensions.buttonMinHeight),
            isLoading = uiState.isButtonInProgress,
            enabled = uiState.isButtonEnabled && !uiState.isButtonInProgress,
            horizontalPadding = AppTheme.dimensions.large,
            verticalPadding = AppTheme.dimensions.extraSmall,
            text = buttonText,
            maxLines = 2,
            onClick = onGetListedClick,
        )

        // Has no enabled condition, so declining stays possible while the get-listed request is in
        // progress.
        TextButton(
            onClick = onNoThanksClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = AppTheme.dimensions.medium),
            content = { Text(text = stringResource(id = R.string.dialog_no_thanks)) },
        )

    }
}
