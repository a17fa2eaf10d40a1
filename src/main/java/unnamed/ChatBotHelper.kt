/*
 * Sends the user's answers to chat bot inputs and keeps the local message list in step with them.
 * Most answers first go into the shared MessageStore as a local row tagged with a fresh localId.
 * They are then sent through ChatBotService, and applyResult reads the returned SendResult to flag
 * that row, a group of rows or an undo widget as failed. File answers are uploaded in parallel,
 * each in two repository steps, before one upload reply gathers the question's unflagged upload
 * rows. handleClick clears a failed row's flag and resends it with its stored localId, and the
 * factory extensions at the end build the rows.
 */
package unnamed

import java.io.File
import java.time.ZonedDateTime
import java.util.UUID

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput
import se.elnefen.carealot.internal.data.service.chat.Medicine

/**
 * Keeps no state of its own besides messages: the repository moves the files, the service sends
 * the answers, and the factory builds the rows shown while they are sent.
 */
class ChatBotHelper(
    val chatRepository: ChatRepository,
    val chatBotService: ChatBotService,
    val messageMapper: ChatMessageFactory
) {

    /**
     * Shared store of rows, undo stack and listener; because it is lateinit, it must be assigned
     * before any method here runs, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var messages: MessageStore

    /**
     * Routes each reply type to its handler, which suspends until its send returns and applyResult
     * has run; a reply type not listed here is dropped without effect.
     */
    suspend fun handleInput(event: ChatReply) {
        when (event) {
            is ChatReply.ChoiceInputReply -> {
                handleChoiceInput(event)
            }
            is ChatReply.TextInputReply -> {
                handleTextInput(event)
            }
            is ChatReply.UploadInputReply -> {
                CommonUtils.logDebug("upload: handleUploadInput $event")
                // One upload row per file is added before any upload starts, so every file shows
                // at once and uploadAttachment can find its row by localId.
                for (upload in event.fileUploads) {
                    messages.addMessage(
                        messageMapper.createUploadMessage(event.parentId, event.conversationId, upload.localId, upload)
                    )
                }
                // Upload all files in parallel, then send the reply
                coroutineScope {
                    // coroutineScope waits for every launched upload, so the reply goes out only
                    // after all of them finish; the results uploadAttachment returns are not read
                    // here.
                    event.fileUploads.map { upload -> launch { uploadAttachment(upload) } }.joinAll()
                    sendUploadReply(event)
                }
            }
            is ChatReply.MultipleChoiceInputReply -> {
                handleMultipleChoiceInput(event)
            }
            is ChatReply.UndoLastReply -> {
                handleUndoLastReply(event)
            }
            is ChatReply.ProfileInputReply -> {
                handleProfileInput(event)
            }
            is ChatReply.PrescriptionInputReply -> {
                handlePrescriptionInput(event)
            }
            // Address and booking answers have no local row; a failure flags nothing.
            is ChatReply.AddressReply -> {
                applyResult(chatBotService.sendAddressInput(event))
            }
            is ChatReply.BookingReply -> {
                applyResult(chatBotService.sendBookingRequest(event))
            }
            else -> Unit
        }
    }

    /**
     * The chat v2 screen's bot answers, each as the reply handleInput sends; the screen's other
     * events are not the bot's and are left alone.
     */
    suspend fun perform(conversationId: String, action: ChatEvent2) {
        // Each bot click becomes the matching ChatReply with the screen's conversationId and goes
        // through handleInput, so it gets the same local row and failure handling as a typed
        // answer; a skipped upload goes straight to sendUploadReply and adds no row.
        when (action) {
            is ChatEvent2.ChatBotProfileReplyClick -> handleInput(
                ChatReply.ProfileInputReply(conversationId, action.profileId, action.profileName, action.parentId)
            )
            is ChatEvent2.ChatBotChoiceReplyClick -> handleInput(
                ChatReply.ChoiceInputReply(
                    conversationId = conversationId,
                    choiceInput = ChoiceInput(action.choiceId, action.text, null, action.customCallback),
                    parentId = action.parentId,
                    created = action.created,
                )
            )
            is ChatEvent2.ChatBotMultipleChoiceReplyClick -> handleInput(
                ChatReply.MultipleChoiceInputReply(
                    conversationId = conversationId,
                    choiceIds = action.choiceIds,
                    parentId = action.parentId,
                    created = action.created,
                )
            )
            is ChatEvent2.ChatBotPrescriptionReplyClick -> handleInput(
                ChatReply.PrescriptionInputReply(conversationId, action.medicine, action.parentId)
            )
            // The click names the reply row to take back, as ChatActionHandler's undo does
            is ChatEvent2.ChatBotUndoClick -> handleInput(ChatReply.UndoLastReply(conversationId, action.parentId, null))
            is ChatEvent2.SendBotMessage -> handleInput(ChatReply.TextInputReply(conversationId, action.message))
            // A skipped upload answers the upload request with no files
            is ChatEvent2.SkipUploadClick -> sendUploadReply(ChatReply.UploadInputReply(conversationId, action.parentId))
            else -> Unit
        }
    }

    /**
     * While a bot session runs, its last reply can be taken back; when it ends, undo is off, as
     * for a conversation assigned away from the bot.
     */
    fun onBotEvent(event: BotEvent) {
        // A Start event turns undo mode on, and any other bot event turns it off.
        messages.setUndoMode(event is BotEvent.Start)
    }

    suspend fun handlePrescriptionInput(input: ChatReply.PrescriptionInputReply) {
        // The row and the request share this localId, so a SendingError carrying it flags exactly
        // the row added below.
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.issuePrescription(input.parentId, input.conversationId, localId, input.medicine, input.created)
        )
        // created is passed through unchanged, so the sent answer and its row carry the same time.
        val service = chatBotService.sendPrescriptionInput(
            ChatReply.PrescriptionInputReply(
                parentId = input.parentId,
                conversationId = input.conversationId,
                localId = localId,
                created = input.created,
                medicine = input.medicine
            )
        )
        applyResult(service)
    }

    suspend fun handleProfileInput(input: ChatReply.ProfileInputReply) {
        // Same pattern as the prescription answer: a row first, then the send under one localId.
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.createProfile(input.parentId, input.conversationId, localId, input.profileId, input.profileName)
        )
        // The profile id and name that are sent are the ones the row shows.
        val profile = chatBotService.sendProfileInput(
            ChatReply.ProfileInputReply(
                parentId = input.parentId,
                conversationId = input.conversationId,
                profileId = input.profileId,
                profileName = input.profileName,
                localId = localId
            )
        )
        applyResult(profile)
    }

    suspend fun handleUndoLastReply(input: ChatReply.UndoLastReply) {
        // The reply is looked up on the undo stack by the id the input names: its own, or that of
        // the question it answers, which the question's rows name. Every item there is a ChatItem,
        // the only kind the store pushes.
        val replyId = input.id
        // firstOrNull takes the first match in the stack's order; for example, with an input id of
        // 42, an item whose id is 42 or whose parentId is 42 is picked.
        val replyWidget = messages.undoStack.items.firstOrNull {
            it.id == replyId || (it as ChatItem).parentId == replyId
        } ?: return
        // Without a matching reply or a parent, the method returns without sending anything. The
        // reply's parent goes with the request, so a failed undo can flag that widget.
        val parentId = (replyWidget as ChatItem).parentId ?: return

        // The request names the found reply's own id, which differs from the input's id when the
        // match came through parentId.
        val undoInput = chatBotService.sendUndoRequest(ChatReply.UndoLastReply(
            conversationId = input.conversationId,
            id = replyWidget.id,
            parentId = parentId
        ))
        applyResult(undoInput)
    }

    suspend fun handleMultipleChoiceInput(input: ChatReply.MultipleChoiceInputReply) {
        // A fresh localId ties this selection's row to its send, as for the other answer types.
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.createMultipleChoiceMessage(input.parentId, input.conversationId, localId, input.choiceIds, input.created)
        )
        // All chosen ids go out in one request, so a failure flags the single row holding the
        // whole selection.
        val response = chatBotService.sendMultipleChoiceInput(
            ChatReply.MultipleChoiceInputReply(
                parentId = input.parentId,
                conversationId = input.conversationId,
                localId = localId,
                created = input.created,
                choiceIds = input.choiceIds
            )
        )
        applyResult(response)
    }

    suspend fun sendUploadReply(input: ChatReply.UploadInputReply) {
        // Files are read from the store, not from the input, so the reply carries every upload row
        // under this parent that is not flagged failed; for example, three rows under parent 7
        // with one flagged give two uploads.
        val uploads = messages.messages
            .filterIsInstance<LocalUploadMessage>()
            .filter { it.parentId == input.parentId && !it.sendingFailed }
            .map { it.upload }
            .toMutableList()
        val reply = ChatReply.UploadInputReply(
            conversationId = input.conversationId,
            parentId = input.parentId,
            fileUploads = uploads
        )
        CommonUtils.logDebug("sendUploadReply with uploads isEmpty=${uploads.isEmpty()}")
        // A failure here comes back as a SendingListError or SendingError and is flagged by
        // applyResult.
        val response = chatBotService.sendUploadInput(reply)
        applyResult(response)
    }

    suspend fun handleTextInput(input: ChatReply.TextInputReply) {
        // Text answers follow the same row-then-send order, sharing one localId.
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.issueTextBox(input.parentId, input.conversationId, localId, input.text, input.created)
        )
        val textInput = chatBotService.sendTextInput(
            ChatReply.TextInputReply(
                parentId = input.parentId,
                conversationId = input.conversationId,
                text = input.text,
                localId = localId,
                created = input.created
            )
        )
        applyResult(textInput)
    }

    suspend fun handleChoiceInput(input: ChatReply.ChoiceInputReply) {
        CommonUtils.logDebug("choiceInput: $input")
        val localId = newLocalId()
        val choiceInput = input.choiceInput

        messages.addMessage(
            messageMapper.issueChoices(input.parentId, input.conversationId, localId, choiceInput.key, choiceInput.title, input.created)
        )
        val customCallback = choiceInput.customCallback
        // With a custom callback the choice is handled locally: the row is still added, but
        // nothing goes to the service and applyResult never runs, so this row is never flagged.
        if (customCallback != null) {
            customCallback.invoke()
        } else {
            val response = chatBotService.sendChoiceInput(
                ChatReply.ChoiceInputReply(
                    conversationId = input.conversationId,
                    localId = localId,
                    choiceInput = choiceInput,
                    parentId = input.parentId,
                    created = input.created
                )
            )
            applyResult(response)
        }
    }

    suspend fun uploadAttachment(upload: UploadParams): Result2<*> {
        // The value named file is the MIME type the helper gives for the path, and it is passed to
        // uploadImage to obtain the upload slot.
        val file = chatRepository.bitmapHelper.getMimeType(upload.path)
        val getUrlResult = chatRepository.uploadImage(upload.conversationId, file)

        val uploadResponse = when (getUrlResult) {
            is Result2.Success -> getUrlResult.value
            is Result2.Failure -> {
                CommonUtils.logErrorMessage("getUploadUrl error ${getUrlResult.error}")
                // On this failure the row gets no download url and the file upload step is
                // skipped.
                return getUrlResult
            }
        }

        CommonUtils.logDebug("getUploadUrl success $uploadResponse")
        // The pending row is updated in place and redrawn at its index so it shows the download
        // url and key; if no upload row has this localId, only the upload itself receives the
        // response.
        val message = messages.getPendingByLocalId(upload.localId)
        if (message is LocalUploadMessage) {
            message.downloadUrl = uploadResponse.downloadUrl
            message.attachmentKey = uploadResponse.key
            messages.updateMessage(messages.messages.indexOf(message), message)
        }
        // The upload reply reads the slot from the upload itself.
        upload.uploadResponse = uploadResponse
        // The file goes to the url returned by the first step.
        return when (val uploadResult = chatRepository.uploadImageBot(upload, uploadResponse.url)) {
            is Result2.Success -> {
                // The localId is used as a file path here; File.delete returns false rather than
                // throwing when nothing is there. On success the slot result is returned, not the
                // upload's.
                File(upload.localId).delete()
                getUrlResult
            }
            is Result2.Failure -> uploadResult
        }
    }

    /**
     * Turns a SendResult into failure flags; a success or any other result type changes nothing.
     */
    fun applyResult(oq: SendResult<*>) {
        when (oq) {
            is SendResult.SendingError -> {
                // Flags only the row whose localId the service returned.
                messages.updateLocalFlag(oq.localId, true)
            }
            is SendResult.SendingListError -> {
                val errorList = oq.errorList
                // With no listed localIds, all upload messages under the parent are marked failed.
                if (errorList.isEmpty()) {
                    CommonUtils.logDebug("was trying to skip")
                    for (message in messages.getTextMessagesById(oq.parentId)) {
                        messages.updateLocalFlag(message.localId, true)
                    }
                } else {
                    // For example, an errorList of two localIds flags those two rows and leaves
                    // the parent's other rows unchanged.
                    for (error in errorList) {
                        messages.updateLocalFlag(error, true)
                    }
                }
            }
            is SendResult.SendingUndoError -> {
                // On an undo error, the widget whose id equals parentId is flagged and redrawn. If
                // the listener is null, nothing is notified.
                val listener = messages.messages.firstOrNull {
                    it is ExpandableItem && it.id == oq.parentId
                } as? ExpandableItem ?: return
                listener.undoFailed = true
                // The index lets the listener redraw just this row before the full data change.
                val index = messages.messages.indexOf(listener)
                messages.listener?.onItemChanged(index, false)
                messages.listener?.onDataChanged()
            }
            else -> Unit
        }
    }

    suspend fun handleClick(s: String, c: ChatMessageState): Boolean {
        // Only failed local items that are not LocalChatMessage are resent. The failure flag on
        // localId is cleared before resending. Returns true when the click was handled.
        if (c is SelectableItem && c.sendingFailed && c !is LocalChatMessage) {
            // Clearing first means that a resend which fails again sets the flag anew through
            // applyResult on the same localId.
            messages.updateLocalFlag(c.localId, false)
            when (c) {
                is ChoiceReply2 -> {
                    resendChoice(c, s)
                }
                is LocalTextBoxMessage -> {
                    resendTextInput(c, s)
                }
                is PrescriptionWidgetModel -> {
                    resendPrescriptionReply(c, s)
                }
                is MultipleChoiceWidgetModel -> {
                    resendMultipleChoice(c, s)
                }
                is ProfileWidgetModel -> {
                    resendProfile(c, s)
                }
                is LocalUploadMessage -> {
                    // The clicked row's file leads the list, then each file from getFailedUploads
                    // for the same parent is unflagged and added, so the failed files of one
                    // question are retried together.
                    val uploads = arrayListOf(c.upload)
                    for (message in messages.getFailedUploads(c.parentId)) {
                        messages.updateLocalFlag(message.localId, false)
                        uploads.add(message.upload)
                    }

                    val uploadInput = ChatReply.UploadInputReply(
                        conversationId = s,
                        parentId = c.parentId,
                        fileUploads = uploads
                    )
                    // Upload all files in parallel, then send the reply
                    coroutineScope {
                        // The same parallel upload as in handleInput; sendUploadReply then rereads
                        // the store, where the rows just unflagged count again.
                        uploadInput.fileUploads.map { upload -> launch { uploadAttachment(upload) } }.joinAll()
                        sendUploadReply(uploadInput)
                    }
                }
            }
            return true
        }
        return false
    }

    suspend fun resendPrescriptionReply(prescription: PrescriptionWidgetModel, conversationId: String) {
        // Widget models send their own id as parentId and reuse the row's localId, so a new
        // failure flags this row again; a null medicine throws at the !!.
        val response = chatBotService.sendPrescriptionInput(ChatReply.PrescriptionInputReply(
            parentId = prescription.id,
            conversationId = conversationId,
            localId = prescription.localId,
            created = prescription.created,
            medicine = prescription.medicine!!
        ))
        applyResult(response)
    }

    suspend fun resendMultipleChoice(cf: MultipleChoiceWidgetModel, conversationId: String) {
        // Resends the row's selectedIds with its own id, localId and created time.
        val widgetModel = chatBotService.sendMultipleChoiceInput(
            ChatReply.MultipleChoiceInputReply(conversationId, cf.localId, cf.selectedIds, cf.id, cf.created)
        )
        applyResult(widgetModel)
    }

    suspend fun resendTextInput(eb: LocalTextBoxMessage, s: String) {
        // A text row sends its parentId, unlike the widget models, which send their own id.
        val textInput = chatBotService.sendTextInput(
            ChatReply.TextInputReply(s, eb.text, eb.parentId, eb.created, eb.localId)
        )
        applyResult(textInput)

    }

    suspend fun resendProfile(xa: ProfileWidgetModel, s: String) {
        // With no profile selected there is nothing to resend, so the method returns without a
        // request.
        if (xa.selectedProfileId == null) {
            return
        }

        // The selected id must match one of childProfiles, otherwise the !! throws
        // NullPointerException.
        val profileEntity = xa.childProfiles.firstOrNull { it.id == xa.selectedProfileId }!!
        val profile = chatBotService.sendProfileInput(
            ChatReply.ProfileInputReply(
                parentId = xa.id,
                conversationId = s,
                profileId = profileEntity.id,
                profileName = profileEntity.name,
                localId = xa.localId
            )
        )
        applyResult(profile)
    }

    suspend fun resendChoice(tg: ChoiceReply2, s: String) {
        // Without a stored choice the method returns and nothing is sent.
        val choiceInput = tg.choiceInput ?: return
        val response = chatBotService.sendChoiceInput(
            ChatReply.ChoiceInputReply(s, tg.localId, choiceInput, tg.id, tg.created)
        )
        applyResult(response)
    }

    companion object {
        /**
         * A random UUID string, so each send gets its own localId and a failure flag reaches only
         * its row.
         */
        fun newLocalId(): String {
            return UUID.randomUUID().toString()
        }
    }
}

/*
 * The rows ChatBotHelper shows for the user's answer to a bot input while it is being sent. Each
 * carries the localId of its send, so a failed send can flag it.
 */

fun ChatMessageFactory.createUploadMessage(parentId: Int, conversationId: String, localId: String, upload: UploadParams): LocalUploadMessage =
    LocalUploadMessage(parentId = parentId, upload = upload, localId = localId, conversationId = conversationId, created = ZonedDateTime.now())

/**
 * Keeps the caller's created time, whereas the upload row is stamped with the current time.
 */
fun ChatMessageFactory.issuePrescription(parentId: Int, conversationId: String, localId: String, medicine: Medicine, created: ZonedDateTime): LocalPrescriptionReply =
    LocalPrescriptionReply(parentId = parentId, medicine = medicine, localId = localId, conversationId = conversationId, created = created)

// The picked profile shows as the profile reply row; the server gives it its id later.
fun ChatMessageFactory.createProfile(parentId: Int, conversationId: String, localId: String, profileId: String, profileName: String): ProfileReplyItem =
    ProfileReplyItem(-1, parentId, conversationId, "", profileId, profileName, ZonedDateTime.now())

/**
 * Holds the chosen ids as sent, so the row shows the whole selection.
 */
fun ChatMessageFactory.createMultipleChoiceMessage(parentId: Int, conversationId: String, localId: String, choiceIds: List<String>, created: ZonedDateTime): LocalMultipleChoiceMessage =
    LocalMultipleChoiceMessage(parentId = parentId, choiceIds = choiceIds, localId = localId, conversationId = conversationId, created = created)

/**
 * The typed text is shown as sent, under the answer's localId.
 */
fun ChatMessageFactory.issueTextBox(parentId: Int, conversationId: String, localId: String, text: String, created: ZonedDateTime): LocalTextBoxMessage =
    LocalTextBoxMessage(parentId = parentId, text = text, localId = localId, conversationId = conversationId, created = created)

/**
 * The choice title becomes the row's text and its key the row's key, passed by position.
 */
fun ChatMessageFactory.issueChoices(parentId: Int, conversationId: String, localId: String, key: String, text: String, created: ZonedDateTime): LocalChoiceMessage =
    LocalChoiceMessage(parentId, text, key, localId, conversationId, created)
