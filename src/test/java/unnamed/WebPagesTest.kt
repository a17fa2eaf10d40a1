package unnamed

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.snapshots.Snapshot
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * Web pages in the started, active app: the support site (the web FAQ) opens in the web view
 * screen, and a link the navigator's openUrl is given (an article) in the in-app browser.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class WebPagesTest : StartedAppTest() {
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /**
     * Runs the main looper one task at a time until [condition] holds: the pages never finish
     * loading here, and their endless progress indicator would keep AppHost.settle busy.
     */
    private fun stepUntil(condition: () -> Boolean) {
        var steps = 0
        while (!condition() && steps++ < 5000) {
            Snapshot.sendApplyNotifications()
            shadowOf(Looper.getMainLooper()).runOneTask()
        }
    }

    @Test
    fun theSupportSiteAndAnArticleOpenInTheirWebViews() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        LastActiveTracker(DataStorage(activity), ClientCommonConfig()).recordActive()
        val navigator = activity.appNavigator as AppNavigator2
        val root = activity.window.decorView

        navigator.openSupportSite()
        stepUntil { webView(root) != null }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is WebViewFragment)
        assertEquals("https://support.clinic-app.example/sv-SE/support/home", shadowOf(webView(root)).lastLoadedUrl)

        navigator.openUrl("https://health.example/artiklar/1")
        stepUntil { webView(root)?.let { shadowOf(it).lastLoadedUrl } == "https://health.example/artiklar/1" }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is TermsFragment)
        assertEquals("https://health.example/artiklar/1", shadowOf(webView(root)).lastLoadedUrl)
    }
}
