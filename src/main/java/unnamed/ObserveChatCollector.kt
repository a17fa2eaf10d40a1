/*
 * Turns each event of a chat's message flow into changes on the chat view model: the visible
 * message list, the text input, upload prompts, navigation and close requests. emit first handles
 * load completion and conversation state changes, then assignment changes, which switch bot mode
 * on or off. Any other event is a redirect, an undo, an event kept out of the list, or a message
 * mapped to a row and appended, behind a date label when its day has none yet. The conversation
 * and assignment states held between calls shape how later events are handled, so the result
 * depends on the order the events arrive in.
 */
package unnamed

import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * One instance serves one collection of the flow; both remembered states start null, so a new
 * collector knows neither state until events set them.
 */
class ObserveChatCollector(val chatViewModel:ChatViewModel) : FlowCollector<Message2> {
    // The conversation's state and assignment as the last events of this collection set them
    private var conversationState: ConversationState? = null
    private var assignmentState: AssignmentState? = null

    // The signed-in account's id, as the chat's preferences hold it; empty when none is stored
    private val userId: String =
        ChatKoinContext.get().get<SdkPreferences>().getPreferences().getString("userId", null) ?: ""

    /**
     * isProcessed marks an event as fully handled, so it skips the assignment, redirect, undo and
     * message steps below; LoadCompleted instead returns at once.
     */
    override suspend fun emit(value: Message2) {
        var isProcessed = false
        val st = chatViewModel.messages
        val id = chatViewModel.conversationId
        when (value) {
            is LoadCompleted -> {
                // mark chat as loaded; on the first load, the newest upload request among the loaded rows may ask
                val firstLoad = !chatViewModel.isChatLoaded
                chatViewModel.isChatLoaded = true
                if (firstLoad) chatViewModel.enableUpload(st.messages.lastOrNull { it is UploadRequestItem })

                // The flag passed here has just been set to true, so the input is enabled after
                // every load completion.
                chatViewModel.updateTextInput(null, null, chatViewModel.isChatLoaded)
                return
            }
            else -> {}
        }
        if (value is ConversationStateChange2) {
            val analytics = chatViewModel.analytics
            when (value.state) {
                // A first CLOSED, after another state or none, only requests close and stops
                // there; a CLOSED that repeats the held state also clears the list and lets the
                // event go on to the message mapping below.
                ConversationState.CLOSED -> {
                    // When already closed
                    if (conversationState == ConversationState.CLOSED) {
                        if (chatViewModel.isChatLoaded) analytics.track(ChatTrackingEvent.OpenConversation)
                        st.messages.clear()
                    } else {
                        isProcessed = true
                    }
                    chatViewModel.requestClose()
                }

                // OPENED is not marked processed, so after tracking, the event also goes on to the
                // mapping below.
                ConversationState.OPENED -> {
                    if (chatViewModel.isChatLoaded) analytics.track(ChatTrackingEvent.OpenConversation)
                }

                else -> {
                    // States other than CLOSED and OPENED are recorded but cause nothing else.
                    isProcessed = true
                }
            }
            // Stored after the branch, so the CLOSED check above compares against the previous
            // event's state.
            conversationState = value.state
        }
        if (!isProcessed) {
            var found= false
            if (value is AssignmentChange) {
                found= true
                val newState = value.type
                assignmentState = newState
                // Bot mode turns undo mode on and the input off, until a bot row enables the input
                // through onMessageUpdated.
                if (newState === AssignmentState.BOT) {
                    Logger.logDebug("handleAssignmentChange $newState ${conversationState}")
                    val randomQueueName = value.queueName
                    if (randomQueueName != null) {
                        // The queue notice is added only when the event names a queue that differs
                        // from the session's current one; it is dated at postponedUntil when set,
                        // else at the event's creation time.
                        if (randomQueueName != chatViewModel.chatSession.state.queueInfo?.queueName) {
                            val msg: ChatMessageState = ViewSystemMessage(
                                UiText.ResourceText(resId = R.string.chat_msg_in_queue),
                                conversationId = id,
                                created = value.postponedUntil ?: value.created
                            )
                            st.addMessage(msg)
                        }
                    }
                    st.setUndoMode(true)
                    chatViewModel.updateTextInput(null, null, false)
                } else {
                    // Any non-bot assignment turns undo mode off, resets the input's bot flag and
                    // requests close.
                    st.setUndoMode(false)
                    // Typed text is a plain chat text again
                    chatViewModel.updateTextInput(isBot = false)
                    // With sending allowed while queued, the input is always enabled; otherwise it
                    // is disabled only while UNASSIGNED, which is the state stored just above.
                    if (chatViewModel.carealot.config.canPatientSendMessageWhenInQueue) {
                        chatViewModel.updateTextInput(null, null, true)
                    } else {
                        chatViewModel.updateTextInput(
                            null,
                            null,
                            assignmentState !== AssignmentState.UNASSIGNED
                        )
                    }
                    chatViewModel.requestClose()
                }
            } else {
                found=false
            }
            if (!found) {
                if (value is RedirectMessage) {             // try to redirect to new dialog
                    val contact = value.url
                    // The redirect's url is passed unchanged to the web view navigation.
                    chatViewModel.navigate(ChatNavigationEvent.NavigateToRedirectWebView(contact))
                } else if (value is UndoMessage) {                 // undo message
                    st.undoMessages(value.undoIdList)

                    // In bot mode, the newest remaining item is re-reported after an
                    // undo.
                    if (assignmentState === AssignmentState.BOT) {
                        // If the undo leaves the list empty, nothing is re-reported.
                        val m = st.messages.lastOrNull()
                        if (m != null) {
                            onMessageUpdated(m)
                        }
                    }
                } else if (value is JournalEvent || value is CategoryMessage) {
                    // Shown by the journal and kept on the conversation (ChatStateMapper, ReactiveStore), not as chat rows
                } else {
                    // Each message is mapped with the signed-in user's id, which may be empty, and
                    // the session's current queue name, which may be null.
                    val name = chatViewModel.chatSession.state.queueInfo?.queueName
                    val mapper = chatViewModel.chatBotHelper.messageMapper
                    val r = mapper.toDomainMessage(userId, value, name)
                    // A call row is bound with its creator's staff profile (MessageListAdapter): one not held yet is fetched first
                    if (r is ViewCallStatusMessage) chatViewModel.conversationRepository.staffProfileRepository.run { getCachedProfile(r.createdBy) ?: fetchStaffProfile(r.createdBy) }
                    // complete placeholder
                    val eligibleForForwardedChatPlaceholder =
                        r is ServerRating || r is ServerImageMessage || r is AttachmentReply

                    // While local sends are pending, a text, image or file item of this user (view type 2)
                    // replaces its matching entry instead of being appended.
                    if (st.pendingLocal.isNotEmpty()) {
                        // Only a rating, server image or attachment reply mapped to view type 2
                        // replaces a pending entry; any other item takes the same append path used
                        // when nothing is pending.
                        if (eligibleForForwardedChatPlaceholder && r.viewType == 2) {
                            //complete message
                            st.replaceMatching(r)
                        } else {
                            // An item already in the list is dropped, so a repeated event adds
                            // nothing, not even a date label.
                            if (!st.isAlreadyPresent(r)) {
                                // On an empty list the item will be the first row, so it always
                                // gets a date label; with rows present, only a change of day from
                                // the last real row adds one.
                                if (st.messages.size != 0) {
                                    val last = st.messages.lastOrNull {
                                        // skip empty messages
                                        if (it is ViewLoadingIndicator || it is ViewSystemMessage || it is QueueInfoModel) {
                                            return@lastOrNull false
                                        }
                                        return@lastOrNull true
                                    }
                                    // If the list holds only loading, system or queue rows, there
                                    // is no last real row and no label is added.
                                    if (last != null) {
                                        // For example, a last row at 23:50 and an item at 00:10
                                        // the next day fall on different days, so the next check
                                        // runs.
                                        if (!DateFormatUtils.isSameDay(
                                                last.created,
                                                r.created
                                            )
                                        ) {
                                            // Any system row on the item's day counts as its
                                            // label, including a queue notice, so no second label
                                            // is added for that day.
                                            val exist = st.messages.any {
                                                if (it is ViewSystemMessage) {
                                                    return@any DateFormatUtils.isSameDay(
                                                        it.created,
                                                        r.created
                                                    )
                                                }
                                                return@any false
                                            }
                                            if (!exist) {
                                                // The label has id 0 and an empty creator, and its
                                                // time is the item's time cut to the start of its
                                                // day, so an item at 14:35 gets a label at 00:00 of
                                                // that day.
                                                val ts: ViewSystemMessage = ViewSystemMessage(
                                                    text = DateFormatUtils.toDateLabel(r.created),
                                                    id=0,
                                                    conversationId=id,
                                                    isDateShown=false,
                                                    created=r.created.truncatedTo(
                                                        ChronoUnit.DAYS
                                                    ),
                                                    createdBy="",
                                                )
                                                // Added before the item itself, so the label sits
                                                // directly above it in the list.
                                                st.addMessage(ts)
                                            }
                                        }
                                    }
                                } else {
                                    // first message
                                    val ts: ViewSystemMessage = ViewSystemMessage(
                                        text = DateFormatUtils.toDateLabel(r.created),
                                        id=0,
                                        conversationId=id,
                                        isDateShown=false,
                                        created=r.created.truncatedTo(ChronoUnit.DAYS),
                                        createdBy="",
                                    )
                                    st.addMessage(ts)
                                }

                                // process message statuses
                                // An item from anyone other than this user turns the
                                // placeholder off.
                                if (r.createdBy != userId) {
                                    st.setPlaceholderFlag(false)
                                }
                                // While unassigned, the input is enabled unless the item is a
                                // special component; in bot mode the item sets up the input
                                // through onMessageUpdated; any other assignment leaves the input
                                // as it is.
                                when(assignmentState){
                                    AssignmentState.UNASSIGNED-> {
                                        val isSpecial = ChatHelpers2.isSpecialComponent(r)
                                        chatViewModel.updateTextInput(null, null, !isSpecial)
                                    }
                                    AssignmentState.BOT-> {
                                        onMessageUpdated(r)
                                    }
                                    else->{}
                                }

                                // The item is appended last, after its label and after the input
                                // update.
                                st.addMessage(r)
                            }
                        }
                    } else {
                        // Without pending local sends, every mapped item follows the same
                        // duplicate check, date label, placeholder and input steps as the branch
                        // above.
                        if (!st.isAlreadyPresent(r)) {
                            if (st.messages.size != 0) {
                                val last = st.messages.lastOrNull {
                                    // skip empty messages
                                    if (it is ViewLoadingIndicator || it is ViewSystemMessage || it is QueueInfoModel) {
                                        return@lastOrNull false
                                    }
                                    return@lastOrNull true
                                }
                                if (last != null) {
                                    // Same day check as above: a last row on another day leads to
                                    // a search for an existing label for the item's day.
                                    if (!DateFormatUtils.isSameDay(
                                            last.created,
                                            r.created
                                        )
                                    ) {
                                        val exist = st.messages.any {
                                            if (it is ViewSystemMessage) {
                                                return@any DateFormatUtils.isSameDay(
                                                    it.created,
                                                    r.created
                                                )
                                            }
                                            return@any false
                                        }
                                        if (!exist) {
                                            val ts: ViewSystemMessage = ViewSystemMessage(
                                                text = DateFormatUtils.toDateLabel(r.created),
                                                id=0,
                                                conversationId=id,
                                                isDateShown=false,
                                                created=r.created.truncatedTo(
                                                    ChronoUnit.DAYS
                                                ),
                                                createdBy="",
                                            )
                                            st.addMessage(ts)
                                        }
                                    }
                                }
                            } else {
                                // An empty list gets a label for the item's day before the item.
                                val ts: ViewSystemMessage = ViewSystemMessage(
                                    text = DateFormatUtils.toDateLabel(r.created),
                                    id=0,
                                    conversationId=id,
                                    isDateShown=false,
                                    created=r.created.truncatedTo(ChronoUnit.DAYS),
                                    createdBy="",
                                )
                                st.addMessage(ts)
                            }

                            // process remote message statuses
                            if (r.createdBy != userId) {
                                // disable placeholder
                                st.setPlaceholderFlag(false)
                            }

                            // The input is set from the assignment before the item is added, as in
                            // the pending branch.
                            when(assignmentState){
                                AssignmentState.UNASSIGNED-> {
                                    chatViewModel.updateTextInput(null, null, !ChatHelpers2.isSpecialComponent(r))
                                }
                                AssignmentState.BOT-> {
                                    onMessageUpdated(r)
                                }
                                else->{}
                            }

                            // Appended after any label, so the label stays above its first row.
                            st.addMessage(r)
                        }
                    }
                }
            }
        }
    }

    /**
     * In bot mode the bot's newest row sets up the input: a text box (kept hidden in the list)
     * asks for typed text, the box's answer, under its own text as placeholder; any other row leaves
     * the input off, and an upload request opens the attachment choice for the bot's upload answer.
     */
    private fun onMessageUpdated(m: ChatMessageState) {
        if (m is HiddenMessage) {
            // The bot flag set here stays on until a non-bot assignment change resets it.
            chatViewModel.updateTextInput(m.text, null, true, isBot = true)
        } else {
            chatViewModel.updateTextInput(null, null, false)
            // An upload request opens the attachment choice only after the input has been switched
            // off.
            if (m is UploadRequestItem) chatViewModel.enableUpload(m)
        }
    }
}
