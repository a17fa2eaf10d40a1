/*
 * Stores an end-call event and a missed-call record in SharedPreferences, and reads each back only
 * when every one of its fields is non-blank. Missed-call data is also held in a StateFlow that is
 * seeded from storage at construction and updated by setMissedCall; end-call data is only read on
 * demand through getEndCall.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CallStatePrefs(context: Context) {
    /**
     * Declared before missedCallState because that initializer reads preferences, which forces
     * this lazy value during construction.
     */
    val prefs = lazy { PrefsProvider.getPreferences(context) }
    /**
     * Starts null unless all three stored strings are non-blank, so a partly written record is
     * ignored.
     */
    val missedCallState = MutableStateFlow<MissedCallData?>(
        if (!preferences.getString(KEY_MISSED_CALL_CONVERSATION_ID, null).isNullOrBlank() &&
            !preferences.getString(KEY_MISSED_CALL_DATE_TIME, null).isNullOrBlank() &&
            !preferences.getString(KEY_MISSED_CALL_STAFF_ID, null).isNullOrBlank()
        ) {
            MissedCallData(
                conversationId = preferences.getString(KEY_MISSED_CALL_CONVERSATION_ID, null)!!,
                missedCallDate = preferences.getString(KEY_MISSED_CALL_DATE_TIME, null)!!,
                createdById = preferences.getString(KEY_MISSED_CALL_STAFF_ID, null)!!
            )
        } else {
            null
        }
    )
    val missedCallFlow = missedCallState.asStateFlow()

    /**
     * A null event writes null for both keys, which SharedPreferences treats as removal; apply
     * writes asynchronously.
     */
    fun setEndCall(data: CallEndEvent?) {
        val editor = preferences.edit()
        editor.putString(KEY_END_CALL_CONVERSATION_ID, data?.conversationId)
        editor.putString(KEY_END_CALL_REASON, data?.reason)
        editor.apply()
    }

    fun getEndCall(): CallEndEvent? {
        val endCallConversationId = preferences.getString(KEY_END_CALL_CONVERSATION_ID, null)
        val endCallReason = preferences.getString(KEY_END_CALL_REASON, null)

        return if (endCallConversationId.isNullOrEmpty() || endCallConversationId.isBlank() ||
            endCallReason.isNullOrEmpty() || endCallReason.isBlank()
        ) {
            null
        } else {
            CallEndEvent(
                conversationId = endCallConversationId,
                reason = endCallReason
            )
        }
    }

    fun setMissedCall(data: MissedCallData?) {
        val editor = preferences.edit()
        editor.putString(KEY_MISSED_CALL_CONVERSATION_ID, data?.conversationId)
        editor.putString(KEY_MISSED_CALL_DATE_TIME, data?.missedCallDate)
        editor.putString(KEY_MISSED_CALL_STAFF_ID, data?.createdById)
        editor.apply()
        // Setting the flow after the edit lets collectors see the new record, or null when it is
        // cleared.
        missedCallState.value = data
    }

    val preferences: SharedPreferences get() = prefs.value

    companion object {
        private const val KEY_END_CALL_CONVERSATION_ID = "end_call_conversation_id"
        private const val KEY_END_CALL_REASON = "end_call_reason"
        private const val KEY_MISSED_CALL_CONVERSATION_ID = "missed_call_conversation_id"
        private const val KEY_MISSED_CALL_DATE_TIME = "missed_call_date_time"
        private const val KEY_MISSED_CALL_STAFF_ID = "missed_call_staff_id"
    }
}
