package host

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.clickInWindows
import unnamed.windowTexts

/**
 * The bot's single choice question in a bot session, from the started app against the backend
 * stand-in: a tap on an option stores the answer and the row at once shows only the picked one;
 * the answered row's undo takes the answer back in the stand-in, and the options show again, live
 * and when the chat is opened again from home's card. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class BotChoiceWalkTest : BackendStandInTest() {
    @Test
    fun aPickedChoiceShowsAloneAndItsUndoBringsTheOptionsBack() {
        val activity = startSignedUpForChat()
        activity.seekCareIn("Cold and flu")
        activity.backHomeFromCategory("Cold and flu")

        // The bot takes the conversation and asks its question; the chat opened from home's card shows the options
        val account = backend.state.accounts.values.single()
        val conversation = account.conversations.values.single()
        fun stored(type: String) = conversation.messagesOf(type)
        val options = listOf("Cough", "Fever", "Sore throat")
        val choices = """{"choices":[{"id":"cough","title":"Cough"},{"id":"fever","title":"Fever"},{"id":"throat","title":"Sore throat"}]}"""
        synchronized(backend.state) {
            backend.state.addMessage(account, conversation, "assignment", buildJsonObject { put("type", "bot") }, by = "bot")
            backend.state.addMessage(account, conversation, "choice", Json.parseToJsonElement(choices).jsonObject, by = "bot")
        }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { activity.chatTexts().containsAll(options) }
        assertTrue(activity.chatTexts().toString(), activity.chatTexts().containsAll(options))

        // A tap on "Cough" shows only the picked one at once, while the stand-in still holds its answer; then the answer is stored
        synchronized(backend.state) {
            clickInWindows("Cough")
            AppHost.settleUntil { "Fever" !in activity.chatTexts() }
            assertTrue(activity.chatTexts().toString(), "Cough" in activity.chatTexts() && "Fever" !in activity.chatTexts() && "Sore throat" !in activity.chatTexts())
        }
        AppHost.settleUntil { stored("choice.reply").isNotEmpty() }
        assertEquals(1, stored("choice.reply").size)
        assertTrue(activity.chatTexts().toString(), "Cough" in activity.chatTexts() && "Fever" !in activity.chatTexts())

        // The answered row's undo takes the answer back in the stand-in, and the options show again
        activity.tapUndoOfRow("Cough")
        AppHost.settleUntil { stored("undo").isNotEmpty() && activity.chatTexts().containsAll(options) }
        val undone = stored("undo").map { Json.parseToJsonElement(it["data"]!!.jsonPrimitive.content).jsonObject["undone_messages"].toString() }
        assertEquals(listOf("[${stored("choice.reply").single()["id"]}]"), undone)
        assertTrue(activity.chatTexts().toString(), activity.chatTexts().containsAll(options))

        // Opened again from home's card, the question still offers its options
        activity.backToCard("Cold and flu")
        clickInWindows("Cold and flu")
        AppHost.settleUntil { activity.chatTexts().containsAll(options) }
        assertTrue(activity.chatTexts().toString(), activity.chatTexts().containsAll(options))
    }
}
