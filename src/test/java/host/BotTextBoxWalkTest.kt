package host

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ChatFragment
import unnamed.LocalUploadMessage
import unnamed.PermissionGroups2
import unnamed.R
import unnamed.ViewImageBotReply
import unnamed.clickInWindows
import unnamed.windowTexts

/**
 * A bot session in a chat, from the started app against the backend stand-in, with the phone's push
 * token: the bot's text box shows its placeholder as the field's hint, a blank answer is not sent,
 * the typed answer is stored as the box's reply and shows, also after the chat is opened again; the
 * bot's upload request opens the attachment choice, and the picked picture is stored as the bot's
 * upload answer and shows once, also in the chat opened again, which then asks for no picture, nor
 * after the undo of a later choice's pick. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class BotTextBoxWalkTest : BackendStandInTest() {
    @Test
    fun theBotsTextBoxAndUploadRequestAreAnsweredAsTheBotsInputs() {
        // What is thrown and not caught on the main thread (on a phone it ends the app)
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> if (thread == Looper.getMainLooper().thread) uncaught += e }
        val activity = startSignedUpForChat()
        val account = backend.state.accounts.values.single()
        givePushToken(account)
        activity.seekCareIn("Cold and flu")
        activity.backHomeFromCategory("Cold and flu")

        // The bot takes the conversation and asks for text; the chat opened from home's card shows the box's placeholder as the hint
        val conversation = account.conversations.values.single()
        fun stored(type: String) = conversation.messagesOf(type).map { Json.parseToJsonElement(it["data"]!!.jsonPrimitive.content).jsonObject }
        val box = synchronized(backend.state) {
            backend.state.addMessage(account, conversation, "assignment", buildJsonObject { put("type", "bot") }, by = "bot")
            backend.state.addMessage(account, conversation, "textbox", buildJsonObject { put("placeholder", "How high is the fever?") }, by = "bot")
        }
        clickInWindows("Cold and flu")
        val input = { activity.findViewById<TextInputLayout>(R.id.inputLayout) }
        // The hint the field draws: its own (TextInputEditText.getHint gives the layout's label instead)
        fun hints() = listOfNotNull(input().hint, TextView::class.java.getDeclaredField("mHint").apply { isAccessible = true }.get(input().editText)).map { it.toString() }
        AppHost.settleUntil { "How high is the fever?" in hints() }
        assertTrue(hints().toString(), "How high is the fever?" in hints())

        // A blank answer is not sent; a typed one is stored as the box's reply and shows in the chat
        fun tapSend() = activity.findViewById<View>(R.id.button).let { if (it.isEnabled) it.performClick() }
        val texts = stored("chat").size
        input().editText!!.setText("  ")
        tapSend()
        AppHost.settle()
        assertEquals(texts, stored("textbox.reply").size + stored("chat").size)
        input().editText!!.setText("About 39 degrees")
        tapSend()
        AppHost.settleUntil { stored("textbox.reply").isNotEmpty() && "About 39 degrees" in activity.chatTexts() }
        assertEquals(listOf("About 39 degrees" to box["id"]!!.jsonPrimitive.int),
            stored("textbox.reply").map { it["text"]!!.jsonPrimitive.content to it["parent_id"]!!.jsonPrimitive.int })
        assertTrue(activity.chatTexts().toString(), "About 39 degrees" in activity.chatTexts())

        // A second box, in the chat opened again, is answered the same way, and neither answer throws
        activity.backToCard("Cold and flu")
        val second = synchronized(backend.state) {
            backend.state.addMessage(account, conversation, "textbox", buildJsonObject { put("placeholder", "Since when?") }, by = "bot")
        }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Since when?" in hints() }
        input().editText!!.setText("Since Monday")
        tapSend()
        AppHost.settleUntil { stored("textbox.reply").size == 2 && "Since Monday" in activity.chatTexts() }
        assertEquals(listOf("Since Monday" to second["id"]!!.jsonPrimitive.int),
            stored("textbox.reply").drop(1).map { it["text"]!!.jsonPrimitive.content to it["parent_id"]!!.jsonPrimitive.int })
        assertEquals(emptyList<Throwable>(), uncaught)

        // The bot asks for a picture; the chat opened again shows the answer and opens the attachment choice
        activity.backToCard("Cold and flu")
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "upload", JsonObject(emptyMap()), by = "bot") }
        clickInWindows("Cold and flu")
        fun choice() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<View>(R.id.imagesButton)
        // The dialogs with the attachment choice shown after the first [shown] dialogs
        fun choicesAfter(shown: Int) = ShadowDialog.getShownDialogs().drop(shown).count { it.findViewById<View>(R.id.imagesButton) != null }
        AppHost.settleUntil { "About 39 degrees" in activity.chatTexts() && choice() != null }
        assertTrue(activity.chatTexts().toString(), "About 39 degrees" in activity.chatTexts())
        assertTrue("no attachment choice", choice() != null)

        // A picture picked from the gallery, with the phone's access to pictures, is stored as the bot's upload answer and shows once:
        // its local row gives way to the stored answer's
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionGroups2.imagesPermission)
        fun pickAndSend() {
            val picture = File.createTempFile("picture", ".png").apply { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", this) }
            while (shadowOf(activity).nextStartedActivityForResult != null) Unit // the requests started before the choice
            choice()!!.performClick()
            AppHost.settle()
            val picker = shadowOf(activity).nextStartedActivityForResult
            shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
            AppHost.settleUntil { activity.findViewById<View>(R.id.uploadImagesList).isShown }
            tapSend()
        }
        pickAndSend()
        val list = { activity.findViewById<RecyclerView>(R.id.fragmentChatRecyclerView) }
        fun rows() = (0 until list().childCount).map(list()::getChildAt).map { row ->
            val chat = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChatFragment>().single()
            chat.chatViewModel.messages.getMessage(list().getChildAdapterPosition(row)) to row
        }
        fun pictureShows() = rows().any { (message, row) -> message is ViewImageBotReply && row.height > 0 }
        AppHost.settleUntil { stored("upload.reply").isNotEmpty() && pictureShows() }
        AppHost.settle()
        assertEquals(1, stored("upload.reply").single()["uploads"]!!.jsonArray.size)
        assertTrue("the picture's row doesn't show", pictureShows())
        assertEquals(1, rows().count { (message, _) -> message is LocalUploadMessage || message is ViewImageBotReply })

        // A second request, answered too; opened again, the chat opens no attachment choice for either, and the pictures show
        activity.backToCard("Cold and flu")
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "upload", JsonObject(emptyMap()), by = "bot") }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { choice() != null }
        pickAndSend()
        AppHost.settleUntil { stored("upload.reply").size == 2 }
        activity.backToCard("Cold and flu")
        val dialogs = ShadowDialog.getShownDialogs().size
        clickInWindows("Cold and flu")
        AppHost.settleUntil { pictureShows() }
        AppHost.settle()
        assertTrue("the picture's row doesn't show", pictureShows())
        assertEquals("attachment choices", 0, choicesAfter(dialogs))

        // The bot then asks a choice; after the pick's undo, the newest message an undo, the chat opened again opens no attachment choice
        activity.backToCard("Cold and flu")
        val choices = """{"choices":[{"id":"cough","title":"Cough"},{"id":"fever","title":"Fever"}]}"""
        synchronized(backend.state) { backend.state.addMessage(account, conversation, "choice", Json.parseToJsonElement(choices).jsonObject, by = "bot") }
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Fever" in activity.chatTexts() }
        clickInWindows("Cough")
        AppHost.settleUntil { stored("choice.reply").isNotEmpty() }
        activity.tapUndoOfRow("Cough")
        AppHost.settleUntil { stored("undo").isNotEmpty() }
        activity.backToCard("Cold and flu")
        val undoneDialogs = ShadowDialog.getShownDialogs().size
        clickInWindows("Cold and flu")
        AppHost.settleUntil { "Fever" in activity.chatTexts() }
        AppHost.settle()
        assertEquals("attachment choices", 0, choicesAfter(undoneDialogs))
    }
}
