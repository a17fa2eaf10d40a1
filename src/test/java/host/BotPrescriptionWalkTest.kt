package host

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.json.JsonArray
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.firebase.FirebaseMessageService
import unnamed.ChatFragment
import unnamed.R
import unnamed.SignatureFragment
import unnamed.clickInWindows
import unnamed.textFields
import unnamed.type
import unnamed.windowTexts

/**
 * A bot session's prescription and multiple-choice questions, from the started app against the
 * backend stand-in: the medicine picked in the search answers the question and the chat comes back
 * with its rows and input; two ticked choices answer the other; with the phone's push token, the
 * own texts sent after each question show again when the chat is opened again. Runs in its own
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class BotPrescriptionWalkTest : BackendStandInTest() {
    @Test
    fun ownTextsAfterTheBotsPrescriptionAndChoicesQuestionsStay() {
        val activity = startSignedUpForChat()
        // A phone's push token: its subscription stores the user's id, by which the chat tells the user's own messages
        Robolectric.buildService(FirebaseMessageService::class.java).create().get().onNewToken("token-1")
        val account = backend.state.accounts.values.single()
        AppHost.settleUntil { account.devices.isNotEmpty() }
        activity.seekCareIn("Cold and flu")
        fun home() {
            activity.onBackPressedDispatcher.onBackPressed()
            AppHost.settleUntil { activity.screen() is SignatureFragment && "Cold and flu" in windowTexts() }
        }
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        home()

        // The bot takes the conversation and asks for a medicine
        val conversation = account.conversations.values.single()
        fun stored(type: String) = conversation["messages"]!!.jsonArray.filter { it.jsonObject["type"]!!.jsonPrimitive.content == type }
        fun chat() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChatFragment>().singleOrNull()
        fun chatTexts() = chat()?.view?.let(AppHost::visibleTexts).orEmpty()
        fun send(text: String) {
            activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText(text)
            activity.findViewById<View>(R.id.button).performClick()
            AppHost.settleUntil { text in conversation["messages"].toString() && text in chatTexts() }
            assertTrue(chatTexts().toString(), text in conversation["messages"].toString() && text in chatTexts())
        }
        synchronized(backend.state) {
            backend.state.addMessage(account, conversation, "assignment", buildJsonObject { put("type", "bot") }, by = "bot")
            backend.state.addMessage(account, conversation, "prescription", buildJsonObject { putJsonArray("state") {} }, by = "bot")
        }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Search for a medicine" in windowTexts() }
        clickInWindows("Search for a medicine")
        AppHost.settleUntil { textFields().isNotEmpty() }
        textFields().last().type("Parac")
        AppHost.settleUntil { "Paracetamol" in windowTexts() }
        clickInWindows("Paracetamol")
        AppHost.settleUntil { "Tablet / 500 mg" in windowTexts() }
        clickInWindows("Tablet / 500 mg")
        // The search closes: the answer is stored, and the chat is back with its rows and input
        fun chatShown() = chat()?.view?.let { it.findViewById<View>(R.id.fragmentChatRecyclerView).isShown && it.findViewById<View>(R.id.inputLayout).isShown } == true
        AppHost.settleUntil { stored("prescription.reply").isNotEmpty() && chatShown() && "Today" in chatTexts() }
        assertEquals(1, stored("prescription.reply").size)
        assertTrue(chatTexts().toString(), chatShown() && "Today" in chatTexts())
        send("Sent after the medicine")

        // The bot asks which symptoms: two ticked and confirmed answer it
        home()
        synchronized(backend.state) {
            backend.state.addMessage(account, conversation, "multiplechoice", buildJsonObject {
                put("choices", JsonArray(listOf("fever" to "Fever", "cough" to "Cough", "headache" to "Headache").map { (id, title) -> buildJsonObject { put("id", id); put("title", title) } }))
            }, by = "bot")
        }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Headache" in windowTexts() }
        clickInWindows("Fever")
        clickInWindows("Cough")
        clickInWindows("Confirm")
        AppHost.settleUntil { stored("multiplechoice.reply").isNotEmpty() }
        assertEquals(listOf("fever", "cough"), stored("multiplechoice.reply").single().jsonObject["data"]!!.jsonPrimitive.content.let {
            Regex("\"(fever|cough|headache)\"").findAll(it).map { m -> m.groupValues[1] }.toList()
        })
        send("Sent after the choices")

        // Opened again from home's card, both own texts show
        home()
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Sent after the choices" in chatTexts() && "Sent after the medicine" in chatTexts() }
        assertTrue(chatTexts().toString(), "Sent after the choices" in chatTexts() && "Sent after the medicine" in chatTexts())
    }
}
