package host

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.R
import unnamed.clickInWindows
import unnamed.windowTexts

/**
 * A video call in a conversation's chat, from the started app against the backend stand-in
 * (stubs/backend): with the chat open, the stand-in's call for it rings, is answered and hung up, and
 * the open chat shows the call's rows, its hang-up row too, under the clinician's name. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, qualifiers = "h1000dp")
class CallRowWalkTest : BackendStandInTest() {
    @Test
    fun anAnsweredCallShowsInTheOpenChat() {
        val activity = startSignedUpForChat()
        activity.seekCareIn("Cold and flu")
        activity.findViewById<TextInputLayout>(R.id.inputLayout).editText!!.setText("Hello")
        activity.findViewById<View>(R.id.button).performClick()
        AppHost.settleUntil { "Hello" in windowTexts() }

        // The call rings for the conversation, is answered and hung up, through the stand-in's own call paths
        val account = backend.state.accounts.values.single()
        val id = account.conversations.keys.single()
        val token = synchronized(backend.state) { backend.state.issueTokens(account).first }
        for (path in listOf("conversations/$id/call", "calls/call-$id/handled", "conversations/$id/call/end")) {
            val request = Request.Builder().url(System.getProperty("doktor.api.url") + path).header("Authorization", "Bearer $token").post(ByteArray(0).toRequestBody()).build()
            OkHttpClient().newCall(request).execute().use { assertTrue(it.toString(), it.isSuccessful) }
        }

        // Each of the call's three rows ("Video call with <name> at <time>"), its last the hang-up's, names the clinician
        fun callRows() = windowTexts().filter { it.startsWith("Video call with ") }
        AppHost.settleUntil { callRows().size == 3 }
        assertTrue(windowTexts().toString(), callRows().size == 3 && callRows().all { it.startsWith("Video call with Anna Lind ") } && "Hello" in windowTexts())
    }
}
