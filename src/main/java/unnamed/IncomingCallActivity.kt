/*
 * Hosts the call screen. On creation it clears the incoming-call notifications, turns the launch
 * intent's extras into arguments for a CallFragment, and routes back presses through
 * finishWithResult. finishWithResult starts an intent supplied by the injected view model, tagged
 * with the conversation id and theme flag, then closes this screen.
 */
package unnamed

import android.app.NotificationManager
import android.os.Bundle
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

open class IncomingCallActivity : DelegatingActivity(), KoinComponent {

    /**
     * Resolved by Koin on first use of value, which happens during onCreate.
     */
    private val viewModelLazy = inject<CarealotImpl>()

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_incoming_call)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Clears the notification with id 1 and the one under NotificationType.INCOMING_CALL as
        // soon as the call screen opens.
        notificationManager.cancel(1)
        viewModelLazy.value.cancelNotification(NotificationType.INCOMING_CALL)

        val conversationId = intent.getStringExtra("conversation_id") ?: ""
        val callerSessionId = intent.getStringExtra("session_id")
        // Answering through the answer action forces isNewCall to false; e.g. an answer intent
        // with is_new_call true still yields false.
        val isAnswer = intent.action == "doktor.action.answerCall"
        val isNewCall = if (isAnswer) false else intent.getBooleanExtra("is_new_call", false)
        val useCustomTheme = intent.getBooleanExtra("use_custom_theme", false)

        // The fragment is added only when the container is empty, so a recreated activity keeps
        // its restored fragment instead of stacking a second one.
        if (supportFragmentManager.findFragmentById(R.id.container) == null) {
            val fragment = CallFragment().apply {
                arguments = bundleOf(
                    "conversation_id" to conversationId,
                    "is_new_call" to isNewCall,
                    "answer_call" to isAnswer,
                    "session_id" to callerSessionId,
                    "use_custom_theme" to useCustomTheme,
                )
            }
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
        }

        onBackPressedDispatcher.addCallback {
            // Passes the raw extra, which may be null, unlike conversationId above, which falls
            // back to an empty string.
            finishWithResult(
                conversationId = intent.getStringExtra("conversation_id"),
                useCustomTheme = useCustomTheme,
            )
        }
    }

    fun finishWithResult(conversationId: String?, useCustomTheme: Boolean) {
        val intent = viewModelLazy.value.callParentActivityIntent
        // With no id, both result extras are removed rather than left on the intent as they were.
        if (conversationId != null) {
            intent.putExtra("RESULT_EXTRA_CONVERSATION_ID", conversationId)
            intent.putExtra("RESULT_EXTRA_CUSTOM_THEME", useCustomTheme)
        } else {
            intent.removeExtra("RESULT_EXTRA_CONVERSATION_ID")
            intent.removeExtra("RESULT_EXTRA_CUSTOM_THEME")
        }
        startActivity(intent)
        finish()
    }

    companion object {
        const val NO_FLAGS: Int = 0
    }
}
