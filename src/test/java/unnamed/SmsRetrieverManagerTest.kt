/*
 * Checks that the SMS manager pulls only a six-digit code from a retrieved message, and only while
 * something collects its channel. The sms helper sends the retriever's success broadcast and then
 * runs the main looper. Meanwhile a coroutine gathers each value from smsChannel into codes. The
 * test sends three messages: one while the listener runs, one with a five-digit code, and one
 * after the listener is cancelled. Only the first code must be recorded.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmsRetrieverManagerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Robolectric delivers the broadcast on the main looper, so idling it here makes the receiver
     * run before the helper returns. Without the idle, the next step would run before the message
     * was handled.
     */
    private fun sms(message: String) = context.sendBroadcast(
        Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
    ).also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun sixDigitCodeIsTakenFromReceivedSmsWhileSomeoneListens() {
        // The retrieval broadcast comes from Play services, which holds the retriever's send permission
        shadowOf(context).grantPermissions(SmsRetriever.SEND_PERMISSION)
        val manager = SmsRetrieverManager(context, Dispatchers.Unconfined)
        val codes = mutableListOf<String>()
        // An Unconfined dispatcher with UNDISPATCHED start runs the collector in this thread right
        // away, so it is already subscribed before the first sms call.
        @Suppress("OPT_IN_USAGE")
        val listener = GlobalScope.launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { manager.smsChannel.collect { codes += it } }

        sms("Your code is 482913 \nvalid 5 min")
        // Five digits are expected to yield nothing, since codes ends with one element.
        sms("Your code is 12345 only")
        // Cancelling before the third message shows that a code arriving with no collector is not
        // recorded.
        listener.cancel()
        sms("Your code is 777777 again")
        assertEquals(listOf("482913"), codes)
    }
}
