package host

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.R
import unnamed.WebViewFragment
import unnamed.clickInWindows
import unnamed.semanticsNodes
import unnamed.windowTexts

/**
 * The bot's button row and the patient's own texts in a chat, from the started app against the
 * backend stand-in: with the phone's push token, an own text sent from the chat's input is drawn at
 * the list's end edge when the chat is opened again, a staff text at its start edge; the bot's
 * button shows its label and its tap opens its page in the app's web view. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class BotButtonRowWalkTest : BackendStandInTest() {
    @Test
    fun theBotsButtonOpensItsPageAndOwnTextsSitAtTheEndEdge() {
        val activity = startSignedUpForChat()
        val account = backend.state.accounts.values.single()
        givePushToken(account)
        activity.seekCareIn("Cold and flu")
        val conversation = account.conversations.values.single()
        activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText("Sent by me")
        activity.findViewById<View>(R.id.button).performClick()
        AppHost.settleUntil { "Sent by me" in conversation["messages"].toString() }
        activity.backHomeFromCategory("Cold and flu")

        // A staff text and the bot's button to a page of the stand-in; the chat is opened again from home's card
        val page = System.getProperty("doktor.api.url")!!
        synchronized(backend.state) {
            backend.state.addMessage(account, conversation, "chat", buildJsonObject { put("text", "How are you feeling?") }, by = "staff-1")
            backend.state.addMessage(account, conversation, "button", buildJsonObject {
                put("title", "Read about fever")
                putJsonObject("action") { put("type", "webview"); put("uri", page) }
            }, by = "bot")
        }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { windowTexts().containsAll(listOf("Sent by me", "How are you feeling?")) }

        // The own text's bubble is nearer the list's end edge, the staff text's nearer its start edge
        val list = activity.findViewById<RecyclerView>(R.id.fragmentChatRecyclerView)
        val listLeft = IntArray(2).also(list::getLocationInWindow)[0]
        fun margins(text: String) = semanticsNodes().last { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
            .boundsInWindow.let { Pair(it.left - listLeft, listLeft + list.width - it.right) }
        val (ownStart, ownEnd) = margins("Sent by me")
        val (staffStart, staffEnd) = margins("How are you feeling?")
        assertTrue("own $ownStart/$ownEnd", ownEnd < ownStart)
        assertTrue("staff $staffStart/$staffEnd", staffStart < staffEnd)

        // The button shows its label, and its tap opens the page in the app's web view
        AppHost.settleUntil { "Read about fever" in windowTexts() }
        assertTrue(windowTexts().toString(), "Read about fever" in windowTexts())
        clickInWindows("Read about fever")
        AppHost.settleUntil { activity.screen() is WebViewFragment && webView(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        assertTrue(activity.screen().toString(), activity.screen() is WebViewFragment)
        assertEquals(page, shadowOf(webView(activity.window.decorView)).lastLoadedUrl)
    }

    private fun webView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }
}
