package unnamed

import java.io.File
import java.util.UUID

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

/**
 * Routes chat input events. Each handler first adds a local message under a fresh localId, then
 * sends the event, then passes the result to applyResult so failed sends can be flagged by that
 * localId.
 */
class ChatBotHelper(
    val chatRepository: ChatRepository,
    val chatBotService: ChatBotService,
    val messageMapper: MessageMapper
) {

    /**
     * Must be assigned before any handler runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messages: ImageStore

    suspend fun handleInput(event: ProfileEvents) {
        when (event) {
            is ProfileEvents.ChoiceInput2 -> {
                handleChoiceInput(event)
            }
            is ProfileEvents.TextInput -> {
                handleTextInput(event)
            }
            is ProfileEvents.UploadInput -> {
                CommonUtils.logDebug("upload: handleUploadInput $event")
                // Local upload messages are added before uploading so uploadAttachment can find
                // them with findPendingByLocalId and attach the URL and key.
                for (upload in event.fileUploads) {
                    messages.addMessage(
                        messageMapper.createUploadMessage(event.parentId, event.conversationId, upload.localId, upload)
                    )
                }
                // Upload all files in parallel, then send the reply
                coroutineScope {
                    // The uploads run concurrently and joinAll waits for all of them, so the reply
                    // is sent only after every upload finishes. If one launch throws,
                    // coroutineScope cancels the others and rethrows, and no reply is sent.
                    event.fileUploads.map { upload -> launch { uploadAttachment(upload) } }.joinAll()
                    sendUploadReply(event)
                }
            }
            is ProfileEvents.MultipleChoiceInput -> {
                handleMultipleChoiceInput(event)
            }
            is ProfileEvents.UndoInput -> {
                handleUndoLastReply(event)
            }
            is ProfileEvents.ProfileInput -> {
                handleProfileInput(event)
            }
            is ProfileEvents.PrescriptionInput -> {
                handlePrescriptionInput(event)
            }
            else -> Unit
        }
    }

    suspend fun handlePrescriptionInput(input: ProfileEvents.PrescriptionInput) {
        // The same localId goes on the local message and the outgoing request. This lets a
        // SendingError result flag the right message.
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.issuePrescription(input.parentId, input.conversationId, localId, input.medicine, input.created)
        )
        val service = chatBotService.sendPrescriptionInput(
            ProfileEvents.PrescriptionInput(
                parentId = input.parentId,
                conversationId = input.conversationId,
                localId = localId,
                created = input.created,
                medicine = input.medicine
            )
        )
        applyResult(service)
    }

    suspend fun handleProfileInput(input: ProfileEvents.ProfileInput) {
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.createProfile(input.parentId, input.conversationId, localId, input.profileId, input.profileName)
        )
        val profile = chatBotService.sendProfileInput(
            ProfileEvents.ProfileInput(
                parentId = input.parentId,
                conversationId = input.conversationId,
                profileId = input.profileId,
                profileName = input.profileName,
                localId = localId
            )
        )
        applyResult(profile)
    }

    suspend fun handleUndoLastReply(input: ProfileEvents.UndoInput) {
        // The reply is matched by comparing its viewType with the input's parentId. Every reply is
        // cast to ViewReply, and the cast throws if one is another type.
        val viewType = input.parentId
        val replyWidget = messages.replyState.replies.firstOrNull {
            (it as ViewReply).viewType == viewType
        } ?: return
        // Without a matching reply or a position, the method returns without sending anything. The
        // position is sent as replyId.
        val position = replyWidget.position ?: return

        val undoInput = chatBotService.sendUndoLastReply(ProfileEvents.UndoInput(
            conversationId = input.conversationId,
            parentId = input.parentId,
            replyId = position
        ))
        applyResult(undoInput)
    }

    suspend fun handleMultipleChoiceInput(input: ProfileEvents.MultipleChoiceInput) {
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.createMultipleChoiceMessage(input.parentId, input.conversationId, localId, input.choiceIds, input.created)
        )
        val response = chatBotService.sendMultipleChoiceInput(
            ProfileEvents.MultipleChoiceInput(
                parentId = input.parentId,
                conversationId = input.conversationId,
                localId = localId,
                created = input.created,
                choiceIds = input.choiceIds
            )
        )
        applyResult(response)
    }

    suspend fun sendUploadReply(input: ProfileEvents.UploadInput) {
        // The reply is built from every non-failed upload message with this parentId, not just the
        // uploads in this event. The list may be empty, and it is still sent.
        val uploads = messages.messages
            .filterIsInstance<LocalUploadMessage>()
            .filter { it.parentId == input.parentId && !it.isFailed }
            .map { it.upload }
            .toMutableList()
        val reply = ProfileEvents.UploadInput(
            conversationId = input.conversationId,
            parentId = input.parentId,
            fileUploads = uploads
        )
        CommonUtils.logDebug("sendUploadReply with uploads isEmpty=${uploads.isEmpty()}")
        val response = chatBotService.sendUploadInput(reply)
        applyResult(response)
    }

    suspend fun handleTextInput(input: ProfileEvents.TextInput) {
        val localId = newLocalId()
        messages.addMessage(
            messageMapper.issueTextBox(input.parentId, input.conversationId, localId, input.text, input.created)
        )
        val textInput = chatBotService.sendTextInput(
            ProfileEvents.TextInput(
                parentId = input.parentId,
                conversationId = input.conversationId,
                text = input.text,
                localId = localId,
                created = input.created
            )
        )
        applyResult(textInput)
    }

    suspend fun handleChoiceInput(input: ProfileEvents.ChoiceInput2) {
        CommonUtils.logDebug("choiceInput: $input")
        val localId = newLocalId()
        val choiceInput = input.choiceInput

        messages.addMessage(
            messageMapper.issueChoices(input.parentId, input.conversationId, localId, choiceInput.id, choiceInput.text, input.created)
        )
        val customCallback = choiceInput.customCallback
        // A custom callback replaces the network send entirely. The local message is still added,
        // and applyResult is not called.
        if (customCallback != null) {
            customCallback.invoke()
        } else {
            val response = chatBotService.sendChoiceInput(
                ProfileEvents.ChoiceInput2(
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
        val file = chatRepository.bitmapHelper.encode(upload.uri)
        val getUrlResult = chatRepository.carealotService.getUploadUrl(upload.conversationId, file)

        // If getUploadUrl fails, the method returns before the pending message is updated and
        // before any upload.
        val uploadResponse = when (getUrlResult) {
            is Result2.Success -> getUrlResult.value
            is Result2.Failure -> {
                CommonUtils.logErrorMessage("getUploadUrl error ${getUrlResult.error}")
                return getUrlResult
            }
        }

        CommonUtils.logDebug("getUploadUrl success $uploadResponse")
        val message = messages.findPendingByLocalId(upload.localId)
        // Only a pending LocalUploadMessage receives the download URL and key.
        if (message is LocalUploadMessage) {
            message.downloadUrl = uploadResponse.downloadUrl
            message.attachmentKey = uploadResponse.key
            messages.replacePending(message)
        }
        return when (val uploadResult = chatRepository.uploadImageBot(upload, uploadResponse.uploadId)) {
            is Result2.Success -> {
                // On success the file at the path given by localId is deleted, and the URL result
                // is returned rather than the upload result.
                File(upload.localId).delete()
                getUrlResult
            }
            is Result2.Failure -> uploadResult
        }
    }

    /**
     * Only error results change state; success and other results are ignored.
     */
    fun applyResult(oq: ChatResult<*>) {
        when (oq) {
            is ChatResult.SendingError -> {
                messages.updateLocalFlag(oq.localId, true)
            }
            is ChatResult.SendingListError -> {
                val errorList = oq.errorList
                // With no listed localIds, error is used as a parentId and all upload messages
                // under it are marked failed.
                if (errorList.isEmpty()) {
                    CommonUtils.logDebug("was trying to skip")
                    for (message in messages.getUploadMessages(oq.error)) {
                        messages.updateLocalFlag(message.localId, true)
                    }
                } else {
                    for (error in errorList) {
                        messages.updateLocalFlag(error, true)
                    }
                }
            }
            is ChatResult.SendingUndoError -> {
                // On an undo error, the item whose position equals error is selected again and
                // redrawn. If the listener is null, nothing is notified.
                val listener = messages.messages.firstOrNull {
                    it is Parcelable2 && it.position == oq.error
                } as? Parcelable2 ?: return
                listener.setSelected(true)
                val index = messages.messages.indexOf(listener)
                messages.listener?.onItemChanged(index, false)
                messages.listener?.onRefresh()
            }
            else -> Unit
        }
    }

    suspend fun handleClick(s: String, c: SessionProvider): Boolean {
        // Only enabled CachedImageState items that are not LocalChatMessage are resent. The
        // failure flag on label is cleared before resending. Returns true when the click was
        // handled.
        if (c is CachedImageState && c.isEnabled && c !is LocalChatMessage) {
            messages.updateLocalFlag(c.label, false)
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
                    // Retrying one upload also retries every upload message under the same parent
                    // and clears their failure flags.
                    val uploads = arrayListOf(c.upload)
                    for (message in messages.getUploadMessages(c.parentId)) {
                        messages.updateLocalFlag(message.localId, false)
                        uploads.add(message.upload)
                    }

                    val uploadInput = ProfileEvents.UploadInput(
                        conversationId = s,
                        parentId = c.parentId,
                        fileUploads = uploads
                    )
                    // Upload all files in parallel, then send the reply
                    coroutineScope {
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
        val response = chatBotService.sendPrescriptionInput(ProfileEvents.PrescriptionInput(
            parentId = prescription.parentId,
            conversationId = conversationId,
            localId = prescription.localId,
            created = prescription.created,
            medicine = prescription.medicine!!
        ))
        applyResult(response)
    }

    suspend fun resendMultipleChoice(cf: MultipleChoiceWidgetModel, conversationId: String) {
        val widgetModel = chatBotService.sendMultipleChoiceInput(
            ProfileEvents.MultipleChoiceInput(cf.parentId, conversationId, cf.conversationId, cf.created, cf.selectedIds)
        )
        applyResult(widgetModel)
    }

    suspend fun resendTextInput(eb: LocalTextBoxMessage, s: String) {
        val textInput = chatBotService.sendTextInput(
            ProfileEvents.TextInput(eb.parentId, s, eb.text, eb.localId, eb.created)
        )
        applyResult(textInput)

    }

    suspend fun resendProfile(xa: ProfileWidgetModel, s: String) {
        // Without a selection, nothing is resent.
        if (xa.selection == null) {
            return
        }

        // Throws if selectedProfileId does not match any child profile.
        val profileEntity = xa.childProfiles.firstOrNull { it.id == xa.selectedProfileId }!!
        val profile = chatBotService.sendProfileInput(
            ProfileEvents.ProfileInput(
                parentId = xa.parentId,
                conversationId = s,
                profileId = profileEntity.id,
                profileName = profileEntity.name,
                localId = xa.localId
            )
        )
        applyResult(profile)
    }

    suspend fun resendChoice(tg: ChoiceReply2, s: String) {
        // Without a choiceInput, nothing is sent.
        val choiceInput = tg.choiceInput ?: return
        val response = chatBotService.sendChoiceInput(
            ProfileEvents.ChoiceInput2(s, tg.localId, choiceInput, tg.parentId, tg.created)
        )
        applyResult(response)
    }

    companion object {
        /**
         * Each call returns a new random UUID string.
         */
        fun newLocalId(): String {
            return UUID.randomUUID().toString()
        }
    }
}
