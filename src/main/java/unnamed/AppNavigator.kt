/*
 * Routes screen changes of the app through one FragmentManager and its main_content container.
 * Many methods build a fragment with its arguments and hand it to replaceFragment, which shows the
 * login screen instead when the lock tracker reports inactivity. Conversation screens are tagged
 * and named on the back stack by conversationTag, so later calls can find them or pop back to them
 * rather than stack copies. Several public methods are aliases that only forward to another
 * member. Links, the dialer and the call activity go out as intents. Subclasses supply the login
 * fragment, how screen names open and how actions and events are handled.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import se.elnefen.carealot.CarealotCallActivity

abstract class AppNavigator(
    val activity: AppCompatActivity,
    val fragmentManager: FragmentManager,
    val locking: LastActiveTracker,
    val carealot: CarealotApi,
    val mainDispatcher: CoroutineDispatcher,
    val applicationInfoProvider: AppVersionProvider,
) : Navigator {
    /**
     * The tag under which dismissConversationBar looks up the conversation dialog: the simple
     * class name of ConversationDialogFragment.
     */
    private val TAG = ConversationDialogFragment::class.java.simpleName

    /**
     * Supplies the fragment that navigateToLogin shows under the login_screen tag.
     */
    abstract fun getBookingState(): LoginFragment

    abstract fun getConversationState(): LoginFragment

    val context: Context
        get() = activity

    /**
     * Pops the top back stack entry only, unlike popBackStack, which clears the whole stack.
     */
    fun navigateBack() {
        fragmentManager.popBackStack()
    }

    /**
     * Like pop and goBack below, close only forwards to navigateBack.
     */
    override fun close() = navigateBack()

    fun pop() = navigateBack()

    fun goBack() = navigateBack()

    fun navigate(fragment: Fragment) = replaceFragment(fragment)

    fun openUrlExternal(url: String) = openUrlExternally(url)

    fun callPhoneNumber(phoneNumber: String) = dialPhoneNumber(phoneNumber)

    fun navigateToConversation(
        conversationId: String,
        isVideo: Boolean,
        autoStart: Boolean,
    ) = showConversation(conversationId, isVideo, autoStart)

    fun navigateToHome(destination: String? = null) = navigateTo(destination)

    /**
     * Opening the profile is left to the subclass's refresh.
     */
    fun openProfile() = refresh()

    fun openVideoCall(conversationId: String) = startCall(conversationId)

    fun openEditUser(profile: ListenerContext) = handleAction(profile)

    /**
     * Whether the screen on show marks the navigator active; the home overview turns it off once
     * its view is made.
     */
    private var active = true

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun openNewSettings() = showSettingsTab()

    /** The older settings entry: the settings tab is the one settings screen there is. */
    fun openSettings() = showSettingsTab()

    /**
     * The user's own details on the edit-profile screen: the account's own entry, which bears the
     * account's id (as AccountItemsMapper lists it). Nothing opens while no account is known.
     */
    fun openEditUserLegacy() {
        CoroutineScope(mainDispatcher).launch {
            // first() takes the account flow's first emission and stops collecting, so a later
            // change of account does not reopen the screen.
            carealot.observeAccount().first()?.let { account ->
                handleAction(DoctorProfile(id = account.id, name = account.name, phone = account.phone, email = account.email, type = ProfileType.ACCOUNT))
            }
        }
    }

    /**
     * Like openConversation, nothing opens when the conversation is already shown or can be reached
     * by popping back to its entry; a new conversation starts on its own.
     */
    fun showConversationOptional(
        conversationId: String,
        isNewConversation: Boolean,
    ) {
        val tag = conversationTag(conversationId)
        // findFragmentByTag catches a conversation fragment that is present. Otherwise
        // popBackStackImmediate(tag, 0) pops the entries above the back stack entry named tag and
        // reports whether such an entry existed. A fragment is built only when both fail, and the
        // tag doubles as its back stack name so the next call can pop back to it.
        if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.popBackStackImmediate(tag, 0)) {
            replaceFragment(
                carealot.conversation(
                    conversationId,
                    videoEnabled = false,
                    autoStart = isNewConversation,
                ),
                tag = tag,
                animate = false,
                backStackName = tag,
            )
        }
    }

    fun openJournal() {
        // The journal opens through BankIdFragment4, which receives its destination under the
        // arg-destination key.
        replaceFragment(
            BankIdFragment4().apply {
                arguments = bundleOf("arg-destination" to JournalCategory.Authentication)
            },
        )
    }

    fun openTimeline() {
        replaceFragment(TimelineFragment())
    }

    /**
     * popBackStack only schedules the pop of every entry, so the entries are gone once pending
     * transactions run; popAll below does the same at once.
     */
    fun popBackStack() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun popAll() {
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun goHome() {
        // popBackStackImmediate returns true when an entry named home_screen exists, after popping
        // everything above it.
        if (!fragmentManager.popBackStackImmediate("home_screen", 0)) {
            if (fragmentManager.findFragmentByTag("home_screen") == null) {
                // No home fragment at all: navigateTo with its default arguments reaches the
                // subclass's openScreen to build one.
                navigateTo()
            } else {
                // The home fragment exists but is not a named entry, so clearing the whole back
                // stack returns to the state before the first entry.
                popAll()
            }
        }
    }

    fun showSettingsTab() {
        // The settings tab is the tab screen opened at the more menu item, with its tab bar kept
        // visible.
        replaceFragment(
            ScreenFragment2().apply {
                arguments =
                    bundleOf(
                        "index" to R.id.menu_item_more,
                        "hide_tab_bar" to false,
                    )
            },
        )
    }

    override fun clearBackStack() = popAll()

    override fun showTab(
        fragment: Fragment,
        addToBackStack: Boolean,
    ) = replaceFragment(fragment, addToBackStack)

    fun showTab() {
        // The same more-menu index as showSettingsTab, but in HomeTabFragment and without a
        // hide_tab_bar argument.
        replaceFragment(
            HomeTabFragment().apply {
                arguments =
                    bundleOf(
                        "index" to R.id.menu_item_more,
                    )
            },
        )
    }

    /**
     * The customer support screen (its e-mail and link), over the current screen without the tab
     * bar.
     */
    fun openCustomerSupport() {
        replaceFragment(
            CustomerSupportFragment().apply {
                arguments = bundleOf("hide_tab_bar" to true)
            },
        )
    }

    abstract fun openScreen(
        screen: String?,
        forceReplaceStack: Boolean,
    )

    abstract fun onEvent(event: ScreenRoute)

    abstract fun handleAction(action: ListenerContext)

    abstract override fun refresh()

    @SuppressLint("StringFormatMatches")
    open fun sendEmail(
        @StringRes issueTypeRes: Int,
        emailAddress: String,
    ) {
        // CoroutineScope(mainDispatcher) makes a scope with no parent job, so nothing here cancels
        // the send when the activity goes away.
        CoroutineScope(mainDispatcher).launch {
            EmailSupportSender(this@AppNavigator, issueTypeRes, emailAddress).send()
        }
    }

    fun dismissConversationBar() {
        val existing = fragmentManager.findFragmentByTag(TAG)
        // The second lookup uses a safe cast. A fragment under this tag that is not a
        // ConversationDialogFragment is left alone, and one not yet added is not dismissed.
        if (existing != null && existing.isAdded) {
            (fragmentManager.findFragmentByTag(TAG) as? ConversationDialogFragment)?.dismiss()
        }
    }

    fun startCall(conversationId: String) {
        // The conversation dialog is closed before the call activity starts on top. Its callers go
        // back into the ongoing call, so it is no new call.
        dismissConversationBar()
        activity.startActivity(
            CarealotCallActivity.IntentFactory(
                activity,
                CallData(
                    conversationId = conversationId,
                    newCall = false,
                ),
            ),
            null,
        )
    }

    override fun openConversation(conversationId: String) {
        val tag = conversationTag(conversationId)
        // The same two-step lookup as showConversationOptional, except that a newly built
        // conversation never starts on its own.
        if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.popBackStackImmediate(tag, 0)) {
            replaceFragment(
                carealot.conversation(
                    conversationId,
                    videoEnabled = false,
                    autoStart = false,
                ),
                tag = tag,
                animate = false,
                backStackName = tag,
            )
        }
    }

    fun showConversation(
        conversationId: String,
        isVideo: Boolean = false,
        autoStart: Boolean = false,
    ) {
        // This check runs before the replace. A fragment already under this conversation's tag is
        // replaced without a new back stack entry, so Back does not return to the earlier copy.
        // Otherwise the new fragment gets an entry named by the tag.
        val alreadyActive = fragmentManager.findFragmentByTag(conversationTag(conversationId)) != null
        val newFragment =
            carealot.conversation(
                conversationId,
                videoEnabled = isVideo,
                autoStart = autoStart,
            )
        replaceFragment(
            newFragment,
            !alreadyActive,
            tag = conversationTag(conversationId),
            backStackName = conversationTag(conversationId),
        )
    }

    fun openUrlExternally(url: String) {
        val activity: Activity = this.activity
        try {
            // FLAG_ACTIVITY_NEW_TASK starts the handling app as its own task. When no installed
            // app can view the URI, startActivity throws ActivityNotFoundException, which is
            // logged and shown as a long snackbar on the activity's content view.
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Logger.error(ex, "Could not open provided url '$url'")
            val rootView = activity.getContentView()
            Snackbar.make(
                rootView,
                rootView.resources.getText(R.string.no_application_found),
                Snackbar.LENGTH_LONG,
            ).show()
        }
    }

    /**
     * We'll open a tel: intent for the user to deal with it themselves
     */
    fun dialPhoneNumber(phoneNumber: String) {
        val activity: Activity = this.activity
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
        // 12345 becomes tel:12345. Unlike openUrlExternally, a missing dialer is not logged, only
        // shown in a snackbar.
        val uri = "tel:$phoneNumber"
        val intent =
            Intent(Intent.ACTION_DIAL, Uri.parse(uri))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            val rootView = activity.getContentView()
            Snackbar.make(
                rootView,
                rootView.resources.getText(R.string.no_application_found),
                Snackbar.LENGTH_LONG,
            ).show()
        }
    }

    fun replaceFragment(
        fragment: Fragment,
        addToBackStack: Boolean = true,
        tag: String? = null,
        animate: Boolean = true,
        replace: Boolean = true,
        backStackName: String? = null,
    ) {
        // Without an explicit tag the class's simple name is used, so a TimelineFragment is tagged
        // TimelineFragment and two fragments of one class share a tag.
        val fragmentTag = tag ?: fragment.javaClass.simpleName
        Logger.debug("Navigating to fragment $fragmentTag")

        // While the lock tracker reports inactivity, a LockAwareScreen whose shouldRetainState
        // returns true is dropped and the login screen is shown instead; no transaction is made
        // for it.
        if (locking.isInactive() && fragment is LockAwareScreen && fragment.shouldRetainState()) {
            navigateToLogin()
        } else {
            val transaction =
                fragmentManager.beginTransaction().apply {
                    // Reordering lets the manager merge and optimise the operations of this and
                    // other pending transactions.
                    setReorderingAllowed(true)

                    if (animate) {
                        // The four animations are given in the enter, exit, pop-enter, pop-exit
                        // order that setCustomAnimations expects.
                        setCustomAnimations(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right,
                        )
                    }
                    // replace removes what main_content holds, while add puts the fragment on top
                    // and keeps the others, as openUrl's internal case can ask for.
                    if (replace) {
                        replace(R.id.main_content, fragment, fragmentTag)
                    } else {
                        add(R.id.main_content, fragment, fragmentTag)
                    }
                    if (addToBackStack) {
                        // A null name is allowed, but only named entries can be reached by
                        // popBackStackImmediate(name, 0).
                        addToBackStack(backStackName)
                    }
                }
            // commit runs asynchronously, and it throws if the activity has already saved its
            // state.
            transaction.commit()
        }
    }

    fun openWebView(
        link: String,
        animate: Boolean = true,
        replace: Boolean = true,
        isRefreshButtonVisible: Boolean = false,
    ) {
        val webViewFragment =
            WebViewFragment().apply {
                arguments =
                    bundleOf(
                        "webViewUrl" to link,
                        "refreshButton" to isRefreshButtonVisible,
                    )
            }
        replaceFragment(
            webViewFragment,
            animate = animate,
            replace = replace,
        )
    }

    fun openUrl(
        url: String,
        forcedInternally: Boolean = false,
    ) {
        // A forced internal link is added over the current screen instead of replacing it. The two
        // paths differ only in that and in newInstance's first flag.
        if (forcedInternally) {
            replaceFragment(
                TermsFragment.newInstance(true, url, false, false),
                replace = false,
            )
        } else {
            replaceFragment(
                TermsFragment.newInstance(false, url, false, false),
            )
        }
    }

    override fun navigateTo(
        screen: String?,
        forceReplaceStack: Boolean,
    ) {
        // How a screen name and forceReplaceStack are handled is left to the subclass's
        // openScreen.
        openScreen(screen, forceReplaceStack)
    }

    override fun navigateToLogin() {
        // The scheduled pop of every entry is queued before the replace, so it runs first. The
        // login screen, itself kept off the back stack, ends with no entry under it and Back
        // cannot return to the earlier screens.
        popBackStack()
        replaceFragment(
            getBookingState(),
            addToBackStack = false,
            tag = "login_screen",
            animate = false,
        )
    }

    companion object {
        /**
         * The class's simple name plus the id, e.g. ChatContainerFragment42 for 42. It serves as
         * both fragment tag and back stack name, so conversations can be found and popped to.
         */
        fun conversationTag(conversationId: String): String = ChatContainerFragment::class.java.simpleName + conversationId
    }

    override fun openBookingConversation(
        bookingId: String,
        conversationId: String,
    ) {
        // The booking conversation is shown as a dialog through the fragment manager, outside
        // main_content, the conversation tags and replaceFragment's lock check.
        carealot.bookingConversationDialog(
            bookingId,
            conversationId,
            allowHealthCards = false,
        ).show(fragmentManager, "")
    }
}
