package host

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.serialization.json.JsonObject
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
import unnamed.AccountRepository
import unnamed.ChatKoinContext
import unnamed.clickInWindows
import unnamed.textFields
import unnamed.type
import unnamed.windowTexts

/**
 * The bot's profile question in a chat that also holds a clinician's journal note and a category
 * message, from the started app against the backend stand-in: the chat opens from home's card with
 * its rows, the question offers the account's child, and picking the child answers it under the
 * child's name; a profile added from a second question answers that one under the new name. Runs
 * in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class ProfileQuestionWalkTest : BackendStandInTest() {
    @Test
    fun theProfileQuestionOffersTheAccountsChildInAChatWithAJournalNote() {
        val activity = startSignedUpForChat()
        val account = backend.state.accounts.values.single()
        activity.seekCareIn("Cold and flu")
        // A child on the account, as the server tells the app (on the chat's socket) when one is added
        val child = synchronized(backend.state) {
            backend.state.profile("Ella Berg", "201501011234", "child").also { account.profiles += it }
        }
        backend.state.notify(account, buildJsonObject {
            put("event", "profile.created"); put("profile", buildJsonObject { put("id", child["id"]!!) }); put("patient_id", account.id)
        })
        val accounts = ChatKoinContext.get().get<AccountRepository>()
        AppHost.settleUntil { accounts.accountFlow.value?.profiles?.any { it.name == "Ella Berg" } == true }
        activity.backHomeFromCategory("Cold and flu")

        // The clinician's journal note, a category message and the bot's profile question
        val conversation = account.conversations.values.single()
        fun replies() = conversation.messagesOf("profilechoice.reply")
        synchronized(backend.state) {
            backend.state.addMessage(account, conversation, "journal_note", buildJsonObject {
                putJsonArray("sections") { add(buildJsonObject { put("title", "Assessment"); put("body", "A cold, no fever") }) }
            }, by = "staff-1")
            backend.state.addMessage(account, conversation, "category", buildJsonObject { put("category_id", 2); put("type", "category") }, by = "bot")
            backend.state.addMessage(account, conversation, "profilechoice", JsonObject(emptyMap()), by = "bot")
        }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Ella Berg" in windowTexts() }
        assertTrue(windowTexts().toString(), "Ella Berg" in windowTexts())

        // Picking the child answers the question under the child's name
        clickInWindows("Ella Berg")
        AppHost.settleUntil { replies().isNotEmpty() }
        assertEquals(1, replies().size)
        assertTrue(replies().toString(), "Ella Berg" in replies().single()["data"].toString())

        // A second question answered with a profile added from it: the answer is under the new profile's name
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "profilechoice", JsonObject(emptyMap()), by = "bot") }
        activity.backHomeFromCategory("Cold and flu")
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Submit" in windowTexts() }
        clickInWindows("Submit")
        AppHost.settleUntil { "Personal identity number" in windowTexts() }
        fun field(label: String) = textFields().last { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true }
        field("Full name").type("Lisa Berg")
        field("Personal identity number").type("201801011234")
        clickInWindows("Add profile")
        AppHost.settleUntil { replies().size == 2 }
        assertEquals(2, replies().size)
        assertTrue(replies().toString(), "Lisa Berg" in replies().last()["data"].toString())
    }
}
