package unnamed

import androidx.lifecycle.viewModelScope
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Routes each chat event: load completion, assignment changes and conversation state first, then
 * content items into the message store with day separators.
 */
class ObserveChatCollector(val chatViewModel:ChatViewModel) : FlowCollector<Message2> {
    override suspend fun emit(value: Message2) {
        // Each event cancels pending callbacks and reposts, so the runnable fires only 200 ms
        // after the last event.
        chatViewModel.handler.removeCallbacksAndMessages(null)
        chatViewModel.handler.postDelayed(ViewModelRunnable(2,chatViewModel), 200)

        var isProcessed = false
        val st = chatViewModel.messageStore
        val id = chatViewModel.conversationId
        when (value) {
            is LoadCompleted -> {
                // mark chat as loaded
                chatViewModel.isChatLoaded = true

                // Placeholders need both a staff message and an empty remote buffer. This branch
                // and the assignment branch check each other's flag, so whichever arrives second
                // sets them, once, because pendingPlaceholder blocks repeats.
                if (!chatViewModel.chatSession.pendingPlaceholder && chatViewModel.chatSession.staffMessage) {
                    chatViewModel.chatSession.setPlaceholderMessages()
                }

                chatViewModel.chatSession.remoteBufferEmpty  = true
                chatViewModel.isTypingRepository.update { state ->
                    state?.copy(
                        enableInput = chatViewModel.isChatLoaded,
                    )
                }
                // Load completion never reaches the message store.
                return
            }
            is AssignmentChanged -> {
                // Any non-bot assignment counts as a staff message. The event still falls through
                // to the assignment handling below.
                if (value.type != AssignmentType.BOT) {
                    if (!chatViewModel.chatSession.pendingPlaceholder && chatViewModel.chatSession.remoteBufferEmpty) {
                        chatViewModel.chatSession.setPlaceholderMessages()
                    }
                    chatViewModel.chatSession.staffMessage = true
                }
            }
            else -> {}
        }
        // conversationState is compared before it is updated at the end of this block. That is how
        // CLOSED tells "already closed" from "just closed".
        if (value is ConversationStateChanged) {
            val analytics = chatViewModel.analytics
            when (value.code) {
                ConversationState.CLOSED -> {
                    // When already closed
                    if (chatViewModel.conversationState == ConversationState.CLOSED) {
                        if (chatViewModel.isChatLoaded) analytics.track(ChatAnalyticsEvent.ClosedChatOpened)
                        // isProcessed stays false here, so the event continues into the content
                        // path below.
                        st.clear()
                    } else {
                        isProcessed = true
                        // When transition to closed state
                        if (chatViewModel.isChatLoaded) analytics.track(ChatAnalyticsEvent.ChatClosed(chatViewModel.messageCount))
                    }
                    chatViewModel.requestClose()
                }

                ConversationState.OPEN -> {
                    // OPEN is not marked processed either, so it also reaches the content path.
                    if (chatViewModel.isChatLoaded) analytics.track(ChatAnalyticsEvent.ChatOpened)
                }

                ConversationState.FEEDBACK -> {
                    st.setUndoMode(false)
                    chatViewModel.setState(
                        ChatViewModel.ChangeEvent.Navigate(ChatRoute.Feedback(id, chatViewModel.messageCount))
                    )
                    isProcessed = true
                }

                else -> {
                    // Any other state is consumed here and never stored.
                    isProcessed = true
                }
            }
            chatViewModel.conversationState = value.code
        }
        if (!isProcessed) {
            var found= false
            if (value is AssignmentChanged) {
                found= true
                val newState = value.type
                chatViewModel.assignmentState = newState
                // Bot assignment: a queue notice is added only when a queue name is given and
                // differs from the current one. Undo mode goes on and input is disabled.
                if (newState === AssignmentType.BOT) {
                    Logger.logDebug("handleAssignmentChange $newState ${chatViewModel.conversationState}")
                    val randomQueueName = value.queueName
                    if (randomQueueName != null) {
                        if (randomQueueName != chatViewModel.queueName) {
                            val msg: ChatMessageState = ChatMessageState(
                                UiText.ResourceText(resId = R.string.chat_msg_in_queue),
                                conversationId = id,
                                time = value.postponedUntil
                            )
                            st.addMessage(msg)
                        }
                    }
                    st.setUndoMode(true)
                    chatViewModel.updateTextInput(null, null, false)
                    chatViewModel.updateUiStateWithDefaults()
                } else {
                    st.setUndoMode(false)
                    // Otherwise input is enabled if configured always on, else only once the chat
                    // is assigned.
                    if (chatViewModel.configRepository.chatConfig.inputAlwaysEnabled) {
                        chatViewModel.updateTextInput(null, null, true)
                    } else {
                        chatViewModel.updateTextInput(
                            null,
                            null,
                            chatViewModel.assignmentState !== AssignmentType.UNASSIGNED
                        )
                    }
                    chatViewModel.requestClose()
                }
            } else {
                found=false
            }
            if (!found) {
                // Text with no text, or with no matching staff profile, is dropped. So is Control
                // or Signal content.
                if (value is TextMessage) {
                    // skip messages whose text has no known profile
                    val staffProfileConfig: String? = value.text
                    val staffProfile  = staffProfileConfig?.let { chatViewModel.findStaffProfile(it) }
                    if (staffProfile == null) {
                        return
                    }
                    val isChatLoaded: Boolean = value.code is MessageBody.Control || value.code is MessageBody.Signal
                    if(isChatLoaded){
                        return
                    }
                }
                if (value is TextMessage) {
                    // skip no-answer messages without a known profile
                    if (value.isNoAnswer()) {
                        val config = value.reason
                        val staffProfile = chatViewModel.findStaffProfile(config)
                        if (staffProfile == null) {
                            return
                        }
                    }
                }

                if (value is ReferenceMessage) {
                    val c = value.code
                    if (c != null) {
                        // Runs asynchronously in the view model scope. A null code is ignored.
                        chatViewModel.viewModelScope.launch {
                            chatViewModel.handleReference(c)
                        }
                    }
                } else if (value is RedirectMessage) {             // try to redirect to new dialog
                    val contact = value.code
                    chatViewModel.setState(ChatViewModel.ChangeEvent.Redirect(contact))
                } else if (value is UndoMessage) {                 // undo message
                    st.undoMessages(value.undoIdList)

                    // In bot mode, the newest remaining authored item is re-reported after an
                    // undo.
                    if (chatViewModel.assignmentState === AssignmentType.BOT) {
                        val m = st.getLatest()
                        if (m is AuthoredItem) {
                            chatViewModel.onMessageUpdated(m)
                        }
                    }
                } else {
                    val name = chatViewModel.queueName
                    val mapper = chatViewModel.messageMapper
                    val r = mapper.toDomainMessage(chatViewModel.userId, value, name)
                    // complete placeholder
                    val eligibleForForwardedChatPlaceholder =
                        r is TextItem || r is ImageItem || r is FileItem

                    // While local sends are pending, a text, image or file item with status 2
                    // replaces its matching entry instead of being appended.
                    if (st.pendingLocal.isNotEmpty()) {
                        if (eligibleForForwardedChatPlaceholder && r.status == 2) {
                            //complete message
                            st.replaceMatching(r)
                        } else {
                            // Items already in the store are skipped entirely, with no separator
                            // and no status update.
                            if (!st.isAlreadyPresent(r)) {
                                if (st.size() != 0) {
                                    // The last real item, ignoring empty items, separators and
                                    // status items.
                                    val last = st.messages.lastOrNull {
                                        // skip empty messages
                                        if (it is EmptyItem || it is DateSeparator || it is StatusItem) {
                                            return@lastOrNull false
                                        }
                                        return@lastOrNull true
                                    }
                                    if (last != null) {
                                        if( r is DatedItem) {
                                            if (last is DatedItem) {
                                                // A separator is added only when the day changes
                                                // from the last real item and none exists for that
                                                // day yet. For example, last at 23:50 and new at
                                                // 00:10 gives one separator dated midnight of the
                                                // new day.
                                                if (!DateLabels.isSameDay(
                                                        last.created,
                                                        r.created
                                                    )
                                                ) {
                                                    val exist = st.messages.any {
                                                        if (it is DateSeparator) {
                                                            return@any DateLabels.isSameDay(
                                                                it.time,
                                                                r.created
                                                            )
                                                        }
                                                        return@any false
                                                    }
                                                    if (!exist) {
                                                        // Time is truncated to the start of the day, so
                                                        // separators compare by day only.
                                                        val ts: DateSeparator = DateSeparator(
                                                            text = DateLabels.toDateLabel(r.created),
                                                            id=id,
                                                            time=r.created.truncatedTo(
                                                                ChronoUnit.DAYS
                                                            )

                                                        )
                                                        st.addMessage(ts)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // first message
                                    val ts: DateSeparator = DateSeparator(
                                        text = DateLabels.toDateLabel(r.created),
                                        id=id,
                                        time=r.created.truncatedTo(ChronoUnit.DAYS)

                                    )
                                    st.addMessage(ts)
                                }

                                // process message statuses
                                if (r is AuthoredItem) {
                                    // An item from anyone other than this user turns the
                                    // placeholder off.
                                    if (r.senderId != chatViewModel.userId) {
                                        st.setPlaceholderFlag(false)
                                    }
                                    when(chatViewModel.assignmentState){
                                        // While unassigned, input is disabled for special
                                        // components and enabled otherwise.
                                        AssignmentType.UNASSIGNED-> {
                                            val isSpecial = ComponentChecks.isSpecialComponent(r)
                                            chatViewModel.updateTextInput(null, null, !isSpecial)
                                        }
                                        AssignmentType.BOT-> {
                                            chatViewModel.onMessageUpdated(r)
                                        }
                                        else->{}
                                    }
                                }

                                // Added after any separator, so the separator comes before it.
                                st.addMessage(r)
                            }
                        }
                    } else {
                        // Same flow when nothing local is pending; no replacement is attempted.
                        if (!st.isAlreadyPresent(r)) {
                            if (st.size() != 0) {
                                val last = st.messages.lastOrNull {
                                    // skip empty messages
                                    if (it is EmptyItem || it is DateSeparator || it is StatusItem) {
                                        return@lastOrNull false
                                    }
                                    return@lastOrNull true
                                }
                                if (last != null) {
                                    if (last is DatedItem) {
                                        if (r is DatedItem) {
                                            if (!DateLabels.isSameDay(
                                                    last.created,
                                                    r.created
                                                )
                                            ) {
                                                val exist = st.messages.any {
                                                    if (it is DateSeparator) {
                                                        return@any DateLabels.isSameDay(
                                                            it.time,
                                                            r.created
                                                        )
                                                    }
                                                    return@any false
                                                }
                                                if (!exist) {
                                                    val ts: DateSeparator = DateSeparator(
                                                        text = DateLabels.toDateLabel(r.created),
                                                        id=id,
                                                        time=r.created.truncatedTo(
                                                            ChronoUnit.DAYS
                                                        )

                                                    )
                                                    st.addMessage(ts)
                                                }
                                            }
                                        }
                                    }
                                }
                            } else {
                                // An empty store always gets a separator before its first item.
                                val ts: DateSeparator = DateSeparator(
                                    text = DateLabels.toDateLabel(r.created),
                                    id=id,
                                    time=r.created.truncatedTo(ChronoUnit.DAYS)
                                )
                                st.addMessage(ts)
                            }

                            // process remote message statuses
                            if (r is AuthoredItem) {
                                if (r.senderId != chatViewModel.userId) {
                                    // disable placeholder
                                    st.setPlaceholderFlag(false)
                                }

                                when(chatViewModel.assignmentState){
                                    AssignmentType.UNASSIGNED-> {
                                        chatViewModel.updateTextInput(null, null, !ComponentChecks.isSpecialComponent(r))
                                    }
                                    AssignmentType.BOT-> {
                                        chatViewModel.onMessageUpdated(r)
                                    }
                                    else->{}
                                }
                            }

                            st.addMessage(r)
                        }
                    }
                }
            }
        }
    }
}
