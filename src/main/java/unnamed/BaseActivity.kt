package unnamed

/**
 * Base of the app's main activity: the injected activity that DoktorMainActivity extends. Its
 * fields are filled by the activity component (MainActivityInjector) once a context is available.
 * Subclasses override the hooks below; here they do nothing.
 */
abstract class BaseActivity : ViewModelActivity() {

    open fun onLoginSuccess(isNewUserRegister: Boolean) {
    }

    open fun setupTopBarCompose() {
    }

    open fun setupComposeView() {
    }

    open fun openConversationScreen(conversationId: String) {
    }

    open fun onLoggedOut(reason: ConversationEvent) {
    }

    open fun openConversation(conversationId: String, showLongLivingPopup: Boolean) {
    }

    open fun onConversationDismissed(conversationId: String) {
    }

    open fun onFeatureNotSupported() {
    }

    open fun onTabIndexNoOp(tabIndex: Int) {
    }
}
