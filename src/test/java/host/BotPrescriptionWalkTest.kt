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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ChatFragment
import unnamed.R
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
        val account = backend.state.accounts.values.single()
        givePushToken(account)
        activity.seekCareIn("Cold and flu")
        activity.backHomeFromCategory("Cold and flu")

        // The bot takes the conversation and asks for a medicine
        val conversation = account.conversations.values.single()
        fun stored(type: String) = conversation.messagesOf(type)
        fun chat() = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChatFragment>().singleOrNull()
        fun send(text: String) {
            activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText(text)
            activity.findViewById<View>(R.id.button).performClick()
            AppHost.settleUntil { text in conversation["messages"].toString() && text in activity.chatTexts() }
            assertTrue(activity.chatTexts().toString(), text in conversation["messages"].toString() && text in activity.chatTexts())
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
        AppHost.settleUntil { stored("prescription.reply").isNotEmpty() && chatShown() && "Today" in activity.chatTexts() }
        assertEquals(1, stored("prescription.reply").size)
        assertTrue(activity.chatTexts().toString(), chatShown() && "Today" in activity.chatTexts())
        // The question's row shows the medicine picked at once, and no longer offers its search
        fun medicineShown() = activity.chatTexts().let { texts -> texts.any { "Paracetamol" in it } && "Search for a medicine" !in texts }
        AppHost.settleUntil { medicineShown() }
        assertTrue(activity.chatTexts().toString(), medicineShown())
        send("Sent after the medicine")

        // The bot asks which symptoms: two ticked and confirmed answer it
        activity.backToCard("Cold and flu")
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
        activity.backToCard("Cold and flu")
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Sent after the choices" in activity.chatTexts() && "Sent after the medicine" in activity.chatTexts() }
        assertTrue(activity.chatTexts().toString(), "Sent after the choices" in activity.chatTexts() && "Sent after the medicine" in activity.chatTexts())
    }
}
