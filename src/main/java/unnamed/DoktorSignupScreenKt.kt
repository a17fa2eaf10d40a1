/*
 * Shows the sign-up form in Compose and ties it to two view models: SignupViewModel owns the form
 * state, and LoginHelperViewModel runs the login step. DoktorSignupScreen turns the sign-up
 * effects into activity and navigator calls. It feeds every event and state of the login helper
 * back into the sign-up view model as LoginEvents. It draws the stateless DoktorSignupContent from
 * the collected state, and every user action in the form returns to the view model as a
 * LoginEvent, so the form itself holds no values. SignUpFragment hosts the screen and turns a
 * "terms_accepted" fragment result into a ticked terms box.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.activity.compose.BackHandler
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.launch
import se.elnefen.main.DoktorMainActivity

/**
 * Builds the screen from its two view models and the navigator, each of which a caller can pass in
 * instead of the injected default.
 */
@Composable
fun DoktorSignupScreen(
    mainActivity: DoktorMainActivity,
    viewModel: SignupViewModel = hiltViewModel(),
    bankIdViewModel: LoginHelperViewModel = hiltViewModel(),
    navigator: AppNavigator2 = rememberAppNavigator(),
) {
    // Keyed on both view models, so the three collectors restart only if either instance changes.
    // They run side by side as child coroutines and are cancelled when the screen leaves
    // composition.
    LaunchedEffect(viewModel, bankIdViewModel) {
        launch {
            viewModel.effects.collect { effect ->
                when (effect) {
                    SignupEffect.Loading -> mainActivity.setProgressVisible(true)
                    // Close pops the whole navigation stack, not just this screen.
                    SignupEffect.Close -> navigator.popAll()
                    is SignupEffect.OpenUrl -> navigator.openUrl(effect.url, true)
                    is SignupEffect.ShowError -> navigator.showError(effect.text.asString(mainActivity))
                    is SignupEffect.Result -> bankIdViewModel.onResult(effect.result)
                }
            }
        }
        // The sign-up result goes to the login helper, and whatever the helper emits comes back
        // through this collector and the next one. That closes the loop between the two view
        // models.
        launch {
            // The activity's login hook runs before the event is forwarded, so onLoginSuccess has
            // been called by the time the sign-up view model sees the same event.
            bankIdViewModel.events.collect { event ->
                // The sign-up's login done: the activity's login hook, for a new user.
                if (event is LoginContract.Effect.LoginSucceededFromBankId) mainActivity.onLoginSuccess(isNewUserRegister = true)
                viewModel.handleAction(LoginEvent.BankIdEffectForwarded(event))
            }
        }
        launch {
            // Every state value of the helper is forwarded whole, so the sign-up view model can
            // derive its own state from it.
            bankIdViewModel.state
                .collect { event ->
                    viewModel.handleAction(LoginEvent.BankIdStateForwarded(event))
                }
        }
    }
    // System back sends the same action as the top bar's back arrow, which leaves the view model
    // to decide what leaving means.
    BackHandler {
        viewModel.handleAction(LoginEvent.UserPressedNavigateBack)
    }

    // Each new state from the view model recomposes the form below.
    val state by viewModel.state.collectAsState()

    // The form is disabled exactly while the state is loading; ContentSurface then lays its
    // overlay over the fields.
    DoktorSignupContent(
        isEnabled = !state.isLoading,
        phoneNumber = state.phoneNumber,
        phoneNumberError = state.phoneNumberValidationError,
        email = state.email,
        emailError = state.emailValidationError,
        termsAccepted = state.termsAccepted,
        enableNextButton = state.enableNextButton,
        errorDialogState = state.errorDialogState,
        onPhoneNumberValueChange = { viewModel.handleAction(LoginEvent.UserUpdatedPhoneNumber(it)) },
        onEmailValueChange = { viewModel.handleAction(LoginEvent.UserUpdatedEmail(it)) },
        onTermsAcceptedChange = { viewModel.handleAction(LoginEvent.UserUpdatedAcceptedTerms(it)) },
        onNavigateToTermsClicked = {
            viewModel.handleAction(LoginEvent.UserPressedNavigateToTerms)
        },
        onBackClicked = {
            viewModel.handleAction(LoginEvent.UserPressedNavigateBack)
        },
        onNextClick = {
            viewModel.handleAction(LoginEvent.UserPressedNext)
        },
        onErrorDialogConfirmed = {
            viewModel.handleAction(LoginEvent.UserConfirmedError)
        },
    )
}


@Composable
fun DoktorSignupContent(
    isEnabled: Boolean,
    phoneNumber: String,
    phoneNumberError: UiText?,
    email: String,
    emailError: UiText?,
    termsAccepted: Boolean,
    enableNextButton: Boolean,
    errorDialogState: VisibilityState,
    onPhoneNumberValueChange: (String) -> Unit,
    onEmailValueChange: (String) -> Unit,
    onTermsAcceptedChange: (Boolean) -> Unit,
    onNavigateToTermsClicked: () -> Unit,
    onBackClicked: () -> Unit,
    onNextClick: () -> Unit,
    onErrorDialogConfirmed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The dismiss request is ignored, so the error dialog closes only through confirming, which
    // sends UserConfirmedError.
    StateDialog(
        dialogState = errorDialogState,
        onDismissRequest = {},
        onConfirmed = onErrorDialogConfirmed,
    )
    val colors = ColorKey.LocalAppColors.current
    // The top bar uses the same background colour as the scaffold and has zero elevation, so the
    // bar and the page read as one surface.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    BackNavigationIcon(onBackClicked)
                },
                backgroundColor = ColorKey.LocalAppColors.current.background,
                elevation = 0.dp,
            )
        },
        backgroundColor = colors.background,
    ) { paddingValues ->
        ContentSurface(
            modifier = Modifier.padding(paddingValues),
            enabled = isEnabled,
        ) {
            DialogContent(
                enableNextButton = enableNextButton,
                phoneNumber = phoneNumber,
                email = email,
                phoneNumberError = phoneNumberError,
                onPhoneNumberValueChange = onPhoneNumberValueChange,
                emailError = emailError,
                onEmailValueChange = onEmailValueChange,
                termsAccepted = termsAccepted,
                onTermsAcceptedChange = onTermsAcceptedChange,
                onNavigateToTermsClicked = onNavigateToTermsClicked,
                onNextClick = onNextClick,
            )
        }
    }
}

/**
 * Holds the sign-up form; while a step runs (enabled false) an overlay takes the taps, so the form
 * takes no input.
 */
@Composable
private fun ContentSurface(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier.fillMaxSize()) {
        content()
        // Drawn after the content, so it sits on top. Its empty clickable with no indication takes
        // the taps without a ripple.
        if (!enabled) {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {},
                    ),
            )
        }
    }
}

/**
 * The sign-up form: phone number and e-mail, each with its error, the terms to accept and read,
 * and the button to the next step.
 */
@Composable
private fun DialogContent(
    enableNextButton: Boolean,
    phoneNumber: String,
    email: String,
    phoneNumberError: UiText?,
    onPhoneNumberValueChange: (String) -> Unit,
    emailError: UiText?,
    onEmailValueChange: (String) -> Unit,
    termsAccepted: Boolean,
    onTermsAcceptedChange: (Boolean) -> Unit,
    onNavigateToTermsClicked: () -> Unit,
    onNextClick: () -> Unit,
) {
    // A Context is needed because UiText is turned into text with asString(context), unlike the
    // plain resource strings below.
    val context = LocalContext.current
    val spacing = LocalSpacing.current.screenPadding
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(spacing),
    ) {
        // A null error gives the field no error message; the view model's validation decides when
        // one shows.
        AppTextField(
            value = phoneNumber,
            onValueChange = onPhoneNumberValueChange,
            label = stringResource(R.string.signup_phone_number),
            modifier = Modifier.fillMaxWidth(),
            errorMessage = phoneNumberError?.asString(context),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
        )
        AppTextField(
            value = email,
            onValueChange = onEmailValueChange,
            label = stringResource(R.string.user_email),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing),
            errorMessage = emailError?.asString(context),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            singleLine = true,
        )
        Row(
            modifier = Modifier.padding(top = spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The box shows the view model's value and only reports the new one, so a result from
            // the terms page can tick it as well.
            Checkbox(checked = termsAccepted, onCheckedChange = onTermsAcceptedChange)
            Text(text = stringResource(R.string.signup_accept_terms))
        }
        TextButton(onClick = onNavigateToTermsClicked) {
            Text(text = stringResource(R.string.signup_read_terms))
        }
        // The button's enabled flag comes from the state on its own, apart from the loading
        // overlay, so both must allow a tap.
        AppButton(
            text = stringResource(R.string.continue_button),
            onClick = onNextClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = spacing),
            enabled = enableNextButton,
        )
    }
}

// Resolves the navigator from the hosting activity's entry point, once per activity.
@Composable
private fun rememberAppNavigator(): AppNavigator2 {
    // Throws if the composition's context leads to no activity.
    val activity = LocalContext.current.findActivity() ?: throw IllegalStateException()

    return remember(activity) {
        // Looks up the navigator through the Hilt entry point of the hosting activity.
        val entryPoint = EntryPointAccessors.fromActivity(activity, NavigatorEntryPoint::class.java)
        val navigator = entryPoint.navigator()
        // The injected navigator must be an AppNavigator2; any other type fails with a message
        // naming it.
        navigator as? AppNavigator2
            ?: error("Type of injected navigator $navigator is not ${AppNavigator2::class}")
    }
}

/**
 * The sign-up screen that LoginFragment opens when a BankID login finds no account; the view model
 * reads the BankID session from the "parameters" argument. Terms accepted on the terms page tick
 * the form's box.
 */
class SignUpFragment : Fragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is lazy, so the view model is first fetched when a terms result arrives,
        // not here.
        val viewModel by viewModels<SignupViewModel>()
        // The key must match the one the terms page sets. The bundle is ignored, and every
        // delivered result means accepted.
        setFragmentResultListener("terms_accepted") { _, _ -> viewModel.handleAction(LoginEvent.UserUpdatedAcceptedTerms(true)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            // The cast requires a DoktorMainActivity host; any other activity makes it throw a
            // ClassCastException.
            ComposeWidget { DoktorSignupScreen(requireActivity() as DoktorMainActivity) }
        }
}
