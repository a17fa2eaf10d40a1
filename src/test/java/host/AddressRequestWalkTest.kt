package host

import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.textfield.TextInputLayout
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.R
import unnamed.clickInWindows
import unnamed.semanticsNodes
import unnamed.textFields
import unnamed.type
import unnamed.windowTexts

/**
 * The bot's address request in a chat, from the started app against the backend stand-in: its row
 * shows, its tap opens the address form, an empty street is refused with its message under the
 * street field, and a full address is stored and answers the row; with the phone's push token, a
 * text sent after the request shows again when the chat is opened again. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class AddressRequestWalkTest : BackendStandInTest() {
    @Test
    fun theBotsAddressRequestIsAnsweredFromItsRow() {
        val activity = startSignedUpForChat()
        val account = backend.state.accounts.values.single()
        givePushToken(account)
        activity.seekCareIn("Cold and flu")
        activity.backHomeFromCategory("Cold and flu")

        // The bot asks for the address; the chat opened from home's card shows its row
        val conversation = account.conversations.values.single()
        fun replies() = conversation.messagesOf("address.reply").size
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "address.request", JsonObject(emptyMap()), by = "bot") }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Add address" in windowTexts() }
        assertTrue(windowTexts().toString(), "Add address" in windowTexts())
        clickInWindows("Add address")
        AppHost.settleUntil { "Zip code" in windowTexts() }
        assertTrue(windowTexts().toString(), "Zip code" in windowTexts())

        // The form's fields are street, care of, zip code and city; its done button has no text
        fun field(label: String) = textFields().last { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == label } == true }
        fun done() = semanticsNodes().last { it.config.getOrNull(SemanticsProperties.Role) == Role.Button && it.config.getOrNull(SemanticsProperties.Text) == null }
            .config[SemanticsActions.OnClick].action!!()
        field("Zip code").type("11122")
        field("City").type("Stockholm")
        done()
        AppHost.settleUntil { "Enter the street address" in windowTexts() }
        assertTrue(windowTexts().toString(), "Enter the street address" in windowTexts())
        assertEquals(0, replies())

        field("Address").type("Storgatan 1")
        done()
        AppHost.settleUntil { replies() == 1 && "Zip code" !in windowTexts() }
        AppHost.settleUntil { windowTexts().any { "Storgatan 1" in it } }
        assertEquals(1, replies())
        assertTrue(windowTexts().toString(), windowTexts().any { "Storgatan 1" in it } && "Add address" !in windowTexts())

        // A text sent after the request is stored, and shows again when the chat is opened again from home
        activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText("Sent after the address")
        activity.findViewById<View>(R.id.button).performClick()
        AppHost.settleUntil { "Sent after the address" in conversation["messages"].toString() && "Sent after the address" in activity.chatTexts() }
        assertTrue(activity.chatTexts().toString(), "Sent after the address" in conversation["messages"].toString() && "Sent after the address" in activity.chatTexts())
        activity.backToCard("Cold and flu")
        clickInWindows("Cold and flu")
        AppHost.settleUntil { activity.chatTexts().any { "Storgatan 1" in it } }
        AppHost.settleUntil { "Sent after the address" in activity.chatTexts() }
        assertTrue(activity.chatTexts().toString(), activity.chatTexts().any { "Storgatan 1" in it } && "Sent after the address" in activity.chatTexts())
    }
}
