package unnamed

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.os.bundleOf
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * A journal page in the national journal's web view, opened as My health opens it: the page starts
 * at the journal's sign-in, goes on to the asked page once the sign-in reaches the journal's start
 * page, and hands a BankID link in the page to the BankID app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class NationalJournalTest : StartedAppTest() {
    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    @Test
    fun theJournalPageOpensAfterTheSignIn() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (activity.appNavigator as AppNavigator).replaceFragment(
            BankIdFragment4().apply { arguments = bundleOf("arg-destination" to JournalCategory.JournalNotes) },
        )
        AppHost.settle()
        val page = webView(activity.window.decorView)!!
        assertEquals(JournalCategory.Authentication.url, shadowOf(page).lastLoadedUrl)

        val client = shadowOf(page).webViewClient
        client.onPageFinished(page, "https://journalen.1177.se/Dashboard")
        assertEquals(JournalCategory.JournalNotes.url, shadowOf(page).lastLoadedUrl)

        val bankIdLink = Uri.parse("bankid:///?autostarttoken=abc&redirect=null")
        client.shouldOverrideUrlLoading(page, object : WebResourceRequest {
            override fun getUrl() = bankIdLink
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertEquals(bankIdLink, shadowOf(activity).nextStartedActivity.data)
    }
}
