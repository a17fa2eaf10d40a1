/*
 * Tracks the call state for one conversation at a time, moving between Idle, DeclinedState,
 * NoAnswerState and Connected as events arrive through onCallStateChanged, which sends each event
 * to one of four private transition methods. Each transition checks the current state, and some
 * also check the conversation id and message order, before it replaces currentState. After a
 * change it writes the conversation id and message id to preferences and, if asked, pushes a copy
 * to callStateFlow. The "latest_started_call_id" preference decides whether this device started
 * the call, and the outgoing and connected transitions depend on it. Entry is synchronized on the
 * instance, and emission takes the same lock, so the flow never reads currentState in the middle
 * of a transition.
 */
package unnamed

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * dataStorage holds the started-call id and the persisted state. missedCallStorage holds the id of
 * the last conversation that ended with no answer.
 */
class CallStateMachine(
    internal val dataStorage: SdkPreferences,
    private val callRepository: CallRepository,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val analytics: Analytics,
    private val missedCallStorage: CallStatePrefs,
) {

    /**
     * The transition methods replace this field. Collectors only see it when emitCallState copies
     * it into stateFlow.
     */
    internal var currentState: CallStateEvent = CallStateEvent()
    /**
     * Starts with the default Idle event, so collectors get Idle before any transition.
     */
    private val stateFlow: MutableStateFlow<CallStateEvent> = MutableStateFlow(currentState)

    val callStateFlow: StateFlow<CallStateEvent> = stateFlow.asStateFlow()

    /**
     * The default value is Idle with a null conversation and message id 0. changeToIdle resets to
     * this value.
     */
    data class CallStateEvent(
        val state: CallState2 = CallState2.Idle,
        val conversationId: String? = null,
        val messageId: Int = 0,
    )

    /**
     * Synchronized because every transition reads currentState and then replaces it. With
     * shouldEmit set to false, a caller can update and persist the state without notifying
     * collectors.
     */
    @Synchronized
    fun onCallStateChanged(
        callState: CallState2,
        conversationId: String,
        messageId: Int,
        shouldEmit: Boolean,
    ) {
        when (callState) {
            is CallState2.Connected -> changeToConnected(callState, conversationId, messageId, shouldEmit)
            is CallState2.DeclinedState -> changeToInComing(callState, conversationId, messageId, shouldEmit)
            is CallState2.Idle -> changeToIdle(conversationId, messageId, shouldEmit)
            is CallState2.NoAnswerState -> changeToOutgoing(callState, conversationId, messageId, shouldEmit)
        }
    }

    private fun changeToConnected(
        callState: CallState2,
        conversationId: String,
        messageId: Int,
        shouldEmit: Boolean,
    ) {
        // Drops events for another conversation and events older than the current message; an
        // equal message id passes. For example, with current messageId 5, an event with 4 is
        // ignored and 5 or 6 is accepted. From Idle the stored conversation id is null, so a
        // Connected event never matches there.
        if (currentState.conversationId != conversationId || messageId < currentState.messageId) return
        // Only a NoAnswerState or DeclinedState call can become Connected. A repeated Connected
        // event, or one that arrives while Idle, changes nothing.
        when (currentState.state) {
            is CallState2.NoAnswerState, is CallState2.DeclinedState -> {
                val initiatorDeviceIsCurrentDevice =
                    dataStorage.getPreferences().getString(
                        "latest_started_call_id",
                        null
                    ) == conversationId
                if (initiatorDeviceIsCurrentDevice) {
                    currentState = CallStateEvent(
                        state = CallState2.Connected(callState.sessionId),
                        conversationId = conversationId,
                        messageId = messageId
                    )
                    persistCallState()
                    if (shouldEmit) {
                        emitCallState()
                    }
                } else {
                    // When another device started the call, this device resets to Idle. That reset
                    // passes changeToIdle's guard, because the same conversation and message were
                    // just accepted above.
                    CommonUtils.logInfo("Call was picked up by another device")
                    changeToIdle(
                        conversationId = conversationId,
                        messageId = messageId,
                        shouldEmit = shouldEmit
                    )
                }
            }
            else -> {}
        }
    }

    private fun changeToInComing(
        callState: CallState2,
        conversationId: String,
        messageId: Int,
        shouldEmit: Boolean,
    ) {
        // Accepted only from Idle. There is no conversation or message guard here, so any
        // conversation can start a call.
        if (currentState.state is CallState2.Idle) {
            // A null session id leads to changeToIdle. From Idle, that call has no effect: the
            // stored conversation id is null, so its guard returns. The net result is only the
            // warning.
            val sessionId = callState.sessionId ?: run {
                CommonUtils.logWarning("Session id in case of INCOMING call state cannot be null")
                changeToIdle(
                    conversationId = conversationId,
                    messageId = messageId,
                    shouldEmit = shouldEmit
                )
                return
            }
            currentState = CallStateEvent(
                state = CallState2.DeclinedState(sessionId),
                conversationId = conversationId,
                messageId = messageId
            )
            persistCallState()
            if (shouldEmit) {
                emitCallState()
            }
        } else if (currentState.conversationId != null && conversationId != currentState.conversationId) {
            CommonUtils.logInfo("Incoming call from different conversation")
            CoroutineScope(mainDispatcher).launch {
                /**
                 * Already in a call, answer busy
                 */
                callRepository.callService.endCall(conversationId, "busy")
            }
        }

        // Runs after either branch, even when the state did not change; it is skipped only after
        // the early return. After a successful transition, currentState.conversationId is the new
        // conversation.
        val missedCallConversationId = missedCallStorage.preferences
            .getString("last_no_answer_conversation_id", null)
        if (currentState.conversationId == missedCallConversationId) {
            analytics.track(ChatTrackingEvent.IncomingAfterNoAnswer)
            missedCallStorage.preferences
                .edit {
                    // Clearing the stored id means IncomingAfterNoAnswer is tracked once for each
                    // stored no-answer conversation.
                    putString("last_no_answer_conversation_id", null)
                }
        }
    }

    private fun changeToOutgoing(
        callState: CallState2,
        conversationId: String,
        messageId: Int,
        shouldEmit: Boolean,
    ) {
        // Accepted only from Idle, and only when this device recorded this conversation as the
        // call it started.
        if (currentState.state is CallState2.Idle) {
            val initiatorDeviceIsCurrentDevice =
                dataStorage.getPreferences().getString(
                    "latest_started_call_id",
                    null
                ) == conversationId
            // A call started on another device is ignored and leaves the state unchanged.
            if (initiatorDeviceIsCurrentDevice.not()) {
                CommonUtils.logInfo("Call was initiated by another device")
                return
            }

            // As in the incoming case, changeToIdle has no effect from Idle, so a null session id
            // only logs.
            val sessionId = callState.sessionId ?: run {
                CommonUtils.logWarning("Session id in case of OUTGOING call state cannot be null")
                changeToIdle(
                    conversationId = conversationId,
                    messageId = messageId,
                    shouldEmit = shouldEmit
                )
                return
            }
            currentState = CallStateEvent(
                state = CallState2.NoAnswerState(sessionId),
                conversationId = conversationId,
                messageId = messageId
            )
            persistCallState()
            if (shouldEmit) {
                emitCallState()
            }
        }
    }

    private fun changeToIdle(conversationId: String, messageId: Int, shouldEmit: Boolean) {
        // Uses the same guard as changeToConnected. From Idle, or when the event is older or for
        // another conversation, nothing happens.
        if (currentState.conversationId != conversationId || messageId < currentState.messageId) return
        when (currentState.state) {
            is CallState2.Connected, is CallState2.NoAnswerState, is CallState2.DeclinedState -> {
                // Resets to the default event. It also clears the started-call id, so a later
                // outgoing or connected check no longer treats this device as the initiator.
                currentState = CallStateEvent()
                dataStorage.saveLatestStartedCallId(null)
                // The persisted values become a null conversation id and message id 0.
                persistCallState()
                if (shouldEmit) {
                    emitCallState()
                }
            }
            else -> {}
        }
    }

    /**
     * Hangs up the call of the conversation that holds it; with no such conversation nothing is
     * sent.
     */
    suspend fun endCall(): Result2<Unit>? {
        val conversationId = currentState.conversationId ?: return null
        return callRepository.callService.endCall(conversationId, "hangup")
    }

    /**
     * True for every state except Idle.
     */
    fun isCallActive(): Boolean {
        return currentState.state is CallState2.Connected
                || currentState.state is CallState2.NoAnswerState
                || currentState.state is CallState2.DeclinedState
    }

    /**
     * The copy is equal to currentState, and a StateFlow skips values equal to its current one, so
     * emitting an unchanged state notifies no one. Because the value is set inside a launched
     * coroutine, it reflects currentState when the coroutine runs, not when emitCallState is
     * called.
     */
    internal fun emitCallState() {
        CoroutineScope(ioDispatcher).launch {
            synchronized(this@CallStateMachine) {
                stateFlow.value = currentState.copy()
            }
        }
    }

    /**
     * Writes only the conversation id and message id, in two separate edits. The state type and
     * session id are not stored.
     */
    private fun persistCallState() {
        dataStorage.getPreferences().edit {
            putString("latest_call_state_id", currentState.conversationId)
        }
        dataStorage.getPreferences().edit {
            putInt("latest_call_state_messgae_id", currentState.messageId)
        }
    }
}
