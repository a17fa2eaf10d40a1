/*
 * Turns SMS Retriever broadcasts into six-digit codes published on smsChannel. The receiver is
 * registered only while the flow has collectors: the init block registers it on the first
 * subscriber and unregisters it when the last one leaves. A successful message is searched for a
 * whitespace-delimited six-digit number, which is emitted on the main dispatcher; blank text, no
 * match and timeouts are only logged.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Listens for SMS Retriever broadcasts and emits the six-digit code found in a received message.
 */
class SmsRetrieverManager(
    private val context: Context,
    private val mainDispatcher: CoroutineDispatcher
) {
    /**
     * It has no replay or buffer, so a code emitted while nobody collects is dropped, and emit
     * waits for current collectors.
     */
    val smsChannel = MutableSharedFlow<String>()
    private var isReceiverRegistered: Boolean = false

    private val smsReceiver: BroadcastReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            // Broadcast action for a successful or failed SMS retrieval.
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras

                // A missing or non-Status extra gives null, which matches no branch, so the
                // broadcast is ignored.
                when ((extras?.get(SmsRetriever.EXTRA_STATUS) as? Status)?.statusCode) {

                    // SMS retrieved successfully.
                    CommonStatusCodes.SUCCESS -> {
                        // Get the SMS message from the intent.
                        val message = extras?.getString(SmsRetriever.EXTRA_SMS_MESSAGE)
                        if (message.isNullOrBlank()) {
                            Logger.log("Could not parse SMS code (blank or null).")
                        } else {
                            // Whitespace must surround the digits: in "Code: 123456 expires" the
                            // match " 123456 " trims to "123456", but a code at the very start or
                            // end of the text is not found.
                            val actualCode = Regex(pattern = "\\s\\d{6}\\s", option = RegexOption.MULTILINE)
                                .find(message)
                                ?.value
                                ?.trim()
                            if (actualCode != null)
                                // emit can suspend, so it runs in a coroutine rather than inside
                                // onReceive.
                                CoroutineScope(mainDispatcher).launch {
                                    smsChannel.emit(actualCode)
                                }
                            else
                                Logger.log("Could not parse SMS code (invalid).")
                        }
                    }
                    CommonStatusCodes.TIMEOUT -> Logger.log("Could not retrieve SMS code (timeout).")
                }
            }
        }
    }

    /**
     * distinctUntilChanged means registration changes only when the count crosses between zero and
     * nonzero, not for every added collector.
     */
    init {
        // Keep the receiver registered only while the SMS code flow has subscribers.
        smsChannel.subscriptionCount
            .map { count -> count > 0 }
            .distinctUntilChanged()
            .onEach { canRequestSms ->
                if (canRequestSms) {
                    val smsFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                    ContextCompat.registerReceiver(
                        context,
                        smsReceiver,
                        smsFilter,
                        SmsRetriever.SEND_PERMISSION,
                        null,
                        ContextCompat.RECEIVER_EXPORTED
                    )
                    isReceiverRegistered = true
                } else if (isReceiverRegistered) {
                    // The initial count of 0 emits false before any registration, and the flag
                    // stops unregisterReceiver from running then.
                    context.unregisterReceiver(smsReceiver)
                    isReceiverRegistered = false
                }
            }
            .launchIn(CoroutineScope(mainDispatcher))
    }
}
