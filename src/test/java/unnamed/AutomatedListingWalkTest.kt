package unnamed

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import se.elnefen.clinic.service.models.Listing1177PostData
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.main.DoktorMainActivity

/**
 * The automated 1177 listing in the started app: once the portal's signing page has loaded, the
 * screen reads the page's manual-start BankID link and opens the BankID app with it. Runs in its
 * own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class AutomatedListingWalkTest : StartedAppTest() {
    companion object {
        private val backend = LocalBackend { "200 OK" to "{}" }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theSigningPagesLinkOpensTheBankIdApp() {
        // Frames only as the looper's clock moves: the screen's spinner animates for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get().also { AppHost.settle() }
        (activity.appNavigator as AppNavigator2).openParametersScreen(
            BankIdLoginFragment.Parameters(
                "Vårdcentral Norr", "c-1", ListingOrigin.Overview,
                Listing1177PostData("SE-1", "03", "03", "0380", "1", false, "[]"), "p-1", PatientType.Adult, 0,
            )
        )
        AppHost.settle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_content) as BankIdLoginFragment
        val page = requireNotNull(webView(fragment.requireView()))

        // The portal's signing page loads and finishes.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks()
        page.loadUrl("https://m00-mg-local.funktionstjanster.se/mg-local/auth/ccp19/grp/this")
        AppHost.settle()
        // The page answers the script with its manual-start button's onClick.
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue(
            "\"window.location.href='bankid:///?autostarttoken=t-1&redirect=https://e-tjanster.1177.se/x'\""
        )
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }

        assertEquals("bankid:///?autostarttoken=t-1&redirect=null", shadowOf(activity).nextStartedActivityForResult?.intent?.dataString)
    }
}
