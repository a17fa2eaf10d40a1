/*
 * Runs the login screen by feeding user actions and results into LoginHelperViewModel and reacting
 * to the one-off effects it emits. Input arrives three ways: through the BankID launcher callbacks
 * set up in onAttach, through the email-and-password fragment result registered in onCreate, and
 * through taps on the Compose buttons. onCreateView renders the view model's state with
 * LoginScreenContent. onViewCreated collects the effects and turns them into a BankID app launch,
 * dialogs, navigation, or the hand-off to the activity after login. The lateinit fields must be
 * assigned before onAttach, because the launcher is used there and an unassigned lateinit throws
 * on access.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import unnamed.LoginContract.Effect

class LoginFragment : HiltBaseFragment3() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var appConfig: AppConfig

    lateinit var navigator: AppNavigator2
    lateinit var bankIdIntentLauncher: BankIdLauncher

    lateinit var featureFlags: FeatureFlags

    /**
     * Used only to read the stored debug_username and debug_password that prefill the debug login
     * sheet in LoginScreenContent.
     */
    lateinit var shouldRetainState: DebugOptionsStorage

    lateinit var commonAssets: CommonAssets

    /**
     * viewModels scopes the view model to this fragment, so the Compose content, the callbacks and
     * the effect collector all talk to the same instance.
     */
    val viewModel by viewModels<LoginHelperViewModel>()

    override val isAlwaysVisible: Boolean
        get() = true

    override fun getHasBottomBar(): Boolean {
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both callbacks only translate results into view model events. A success forwards the
        // result intent's data as BankIdResult. An error first reports ErrorDialogShown and then
        // shows the dialog with request code 1234, unlike the code 0 that the ErrorDialog effect
        // uses.
        bankIdIntentLauncher.register(
            fragment = this,
            onSuccess = { activityResult ->
                viewModel.onEvent(
                    LoginHelperViewModel.Event.BankIdResult(resultData = activityResult.data)
                )
            },
            onError = { data ->
                viewModel.onEvent(LoginHelperViewModel.Event.ErrorDialogShown)
                DialogLauncher.show(
                    /* fragment = */ this,
                    /* data = */ data,
                    /* requestCode = */ 1234,
                )
            },
        )
    }

    override fun getContentView(): View? {
        // requireView throws IllegalStateException before onCreateView or after the view is
        // destroyed, and the lookup starts from the root of the whole hierarchy, not just this
        // fragment's view.
        return requireView().rootView?.findViewById<View>(R.id.login_compose_view)
    }

    override val screen: Route3
        get() = UiDestination.OnboardingLogin.INSTANCE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setFragmentResultListener(
            RESULT_SUBMIT_LOGIN,
            emailAddressAndPassword@{ _, bundle ->
                val email = bundle.getString(EXTRA_EMAIL)!!
                // Both extras must be present in the result bundle; if either is missing, the !!
                // throws NullPointerException inside the listener.
                val password = bundle.getString(EXTRA_PASSWORD)!!

                viewModel.onEvent(
                    event = LoginHelperViewModel.Event.LoginWithCredentials(
                        emailAddress = email,
                        password = password,
                    )
                )
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            // The delegated read makes this composition observe the state, so each new state
            // recomposes LoginScreenContent.
            val state by viewModel.state.rememberStateValue()

            val statusBarColorController = rememberStatusBarColorController()
            // SideEffect runs after every successful composition, so the status bar colour is
            // reapplied on each recomposition rather than once.
            SideEffect {
                statusBarColorController.applyStatusBarColor()
            }

            PatientTheme {
                LoginScreenContent(
                    state = state,
                    fragment = this@LoginFragment,
                )
            }
        }

    override fun onResume() {
        super.onResume()
        controller.popAll()
        // The progress overlay a screen before left on (the account removal's) would take the taps.
        (activity as? BaseActivity)?.setProgressVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Keying on the view lifecycle, not the fragment's, means a recreated view starts a fresh
        // collector instead of leaving the old one running.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // The block runs while the view is at least STARTED, is cancelled on stop and is
            // relaunched on the next start.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events.collect { event ->
                        when (event) {
                            is Effect.BankIdRedirect -> {
                                // The effect can arrive after the fragment has been detached, and
                                // requireActivity would then throw, so the launch is skipped.
                                if (isAdded) {
                                    bankIdIntentLauncher.launch(
                                        activity = requireActivity(),
                                        autoStartUrl = event.url,
                                    )
                                }
                            }

                            is Effect.ErrorDialog -> {
                                DialogLauncher.show(
                                    fragment = this@LoginFragment,
                                    data = event.data,
                                    requestCode = 0,
                                )
                            }

                            is Effect.LoginSucceededFromBankId,
                            is Effect.LoginSucceededFromDebugPassword,
                            -> {
                                // The keyboard and bottom bar are cleared before the activity is
                                // told about the login. If the activity is not a BaseActivity, the
                                // safe cast makes that last call a no-op.
                                requireActivity().hideKeyboard()
                                controller.setBottomBarVisible(false)
                                (requireActivity() as? BaseActivity)?.onLoginSuccess(isNewUserRegister = false)
                            }

                            is Effect.SignUpRedirect -> {
                                // bundleOf only accepts Parcelable or Serializable values, so
                                // SessionParameters must be one of them or bundleOf throws
                                // IllegalArgumentException.
                                val signupFragment = SignUpFragment().apply {
                                    arguments = bundleOf(
                                        "parameters" to SessionParameters(sessionId = event.sessionId)
                                    )
                                }

                                navigator.replaceFragment(fragment = signupFragment)
                            }

                            is Effect.TermsRedirect -> {
                            }

                            is Effect.TooYoungError -> {
                                // The message is resolved with requireContext, which throws if the
                                // fragment is no longer attached.
                                navigator.showError(
                                    errorMessage = event.message.asString(context = requireContext())
                                )
                            }

                            is Effect.ValidationError -> {

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Because the companion is private, the top-level LoginScreenContent cannot reach these
     * constants and repeats the two extra keys as literals.
     */
    private companion object {
        private const val RESULT_SUBMIT_LOGIN: String = "RESULT_SUBMIT_LOGIN"
        private const val EXTRA_EMAIL: String = "EXTRA_EMAIL"
        private const val EXTRA_PASSWORD: String = "EXTRA_PASSWORD"
    }
}

/**
 * The login screen: the BankID login, the privacy policy, and in a debuggable build the debug login
 * sheet, filled with the last debug credentials, whose credentials come back to the fragment as its
 * RESULT_SUBMIT_LOGIN result.
 */
@Composable
fun LoginScreenContent(state: LoginContract.State, fragment: LoginFragment) {
    // Named infix calls bind tighter than !=, so the mask is applied first. With the debuggable
    // bit set, the result is nonzero and debuggable is true.
    val debuggable = LocalContext.current.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(LocalSpacing.current.screenPadding),
        verticalArrangement = Arrangement.Bottom,
    ) {
        Text(text = stringResource(R.string.app_name), style = LocalTextStyles.current.heading1)
        // While state.isLoading is true, the button is disabled and shows its spinner, so a second
        // BankID login cannot start mid-request.
        AppButton(
            text = stringResource(R.string.login_with_bankid),
            onClick = { fragment.viewModel.onEvent(LoginHelperViewModel.Event.LoginWithBankId) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalSpacing.current.screenPadding),
            enabled = !state.isLoading,
            isLoading = state.isLoading,
        )
        // A new PolicyUrlHandler is built on each tap and given the policy from the fragment's
        // commonAssets.
        TextButton(onClick = { PolicyUrlHandler(fragment).invoke(fragment.commonAssets.policy()) }) {
            Text(text = stringResource(R.string.integrity_policy))
        }
        if (debuggable) {
            TextButton(onClick = {
                val storage = fragment.shouldRetainState
                LoginSheet().apply {
                    // These literal keys are the same strings as the private EXTRA_EMAIL and
                    // EXTRA_PASSWORD constants in LoginFragment.
                    arguments = bundleOf("EXTRA_EMAIL" to storage.read("debug_username"), "EXTRA_PASSWORD" to storage.read("debug_password"))
                }.show(fragment.parentFragmentManager, null)
            }) {
                Text(text = stringResource(R.string.debug_menu))
            }
        }
    }
}
