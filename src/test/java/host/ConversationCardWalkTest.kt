package host

import android.view.View
import java.io.File
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ChatFragment
import unnamed.R
import unnamed.SignatureFragment
import unnamed.clickInWindows
import unnamed.windowTexts

/**
 * Seeking care from the started app against the backend stand-in (stubs/backend): a new person signs
 * up, taps a category, sends two messages and two picked pictures in its chat and goes back; home
 * shows the conversation's card, whose tap opens the chat again, with a staff member's booking
 * request in it, and a staff message that comes while the chat is open shows in it. A clinician's
 * assignment leaves the chat open, and a closed conversation's Previous card opens it. Runs in its
 * own process; the window is a tall phone's, so home's list reaches the card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class ConversationCardWalkTest : BackendStandInTest() {
    @Test
    fun aConversationStartedFromACategoryShowsOnHome() {
        val activity = startSignedUpForChat()
        activity.seekCareIn("Cold and flu")
        for (text in listOf("Hello", "Still there?")) {
            activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText(text)
            activity.findViewById<View>(R.id.button).performClick()
            AppHost.settle()
        }
        AppHost.settleUntil { windowTexts().containsAll(listOf("Hello", "Still there?")) }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Hello", "Still there?")))
        val account = backend.state.accounts.values.single()
        val conversation = account.conversations.values.single()
        // Two pictures picked, sent with the same button: each is uploaded and sent
        val chat = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChatFragment>().single()
        chat.showSelectedImages((1..2).map { File(activity.cacheDir, "picked-$it.png").apply { writeText("picture $it") } })
        activity.findViewById<View>(R.id.button).performClick()
        AppHost.settleUntil { conversation["messages"]!!.jsonArray.size == 4 }
        assertEquals(listOf("chat", "chat", "image", "image"), conversation["messages"]!!.jsonArray.map { it.jsonObject["type"]!!.jsonPrimitive.content })

        // Back to the categories, and back home
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settleUntil { activity.screen() is SignatureFragment && windowTexts().containsAll(listOf("Ongoing", "Cold and flu")) }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Ongoing", "Cold and flu")))

        synchronized(backend.state) { backend.state.addMessage(account, conversation, "booking.request", buildJsonObject { put("filter", "gp"); putJsonArray("state") {} }, by = "staff-1") }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Book an appointment" in windowTexts() }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Hello", "Book an appointment")))

        // A staff message stored while the chat is open shows in it: the socket follows a conversation opened after the start
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "chat", buildJsonObject { put("text", "How are you feeling?") }, by = "staff-1") }
        AppHost.settleUntil { "How are you feeling?" in windowTexts() }
        assertTrue(windowTexts().toString(), "How are you feeling?" in windowTexts())

        // The clinician takes the conversation: the chat stays open with input on, and its card opens it again
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "assignment", buildJsonObject { put("type", "staff"); put("assigned_staff_id", "staff-1") }, by = "staff-1") }
        AppHost.settleUntil { activity.screen() is SignatureFragment || "Anna Lind" in windowTexts() }
        AppHost.settle()
        assertTrue(windowTexts().toString(), activity.screen() !is SignatureFragment && "Anna Lind" in windowTexts() && activity.findViewById<TextInputLayout>(R.id.inputLayout).isEnabled)
        activity.backToCard("Cold and flu")
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "How are you feeling?" in windowTexts() }
        AppHost.settle()
        assertTrue(windowTexts().toString(), activity.screen() !is SignatureFragment && "How are you feeling?" in windowTexts())

        // Closed in the stand-in: home's Previous card opens it with its rows
        synchronized(backend.state) { backend.state.setState(account, conversation, "closed") }
        AppHost.settle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settleUntil { activity.screen() is SignatureFragment && "Previous" in windowTexts() }
        assertTrue(windowTexts().toString(), "Previous" in windowTexts())
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Hello" in windowTexts() }
        AppHost.settle()
        assertTrue(windowTexts().toString(), activity.screen() !is SignatureFragment && "Hello" in windowTexts())
    }
}
