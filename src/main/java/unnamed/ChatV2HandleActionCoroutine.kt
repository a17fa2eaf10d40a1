/*
 * Dispatches each chat action from the UI to the matching work: a helper on the view model, an
 * update of `_uiState` through immutable copies, a navigation or chat event, an analytics event,
 * or a mix of these. Several branches share mutable view-model state across separate actions. The
 * pending attachment list in `_uiState`, `takePhotoFile`, `pendingDownload` and `filePathCallback`
 * are each written by one action and read by a later one. So TakePhoto must come before PhotoTaken
 * or TakePhotoFailed, RequestDownloadPermission before DownloadPermissionGranted, and
 * ShowFileChooser before SelectImages. Attachments are capped at 10 files, checked both when a
 * photo is taken and when images are picked.
 */
package unnamed

import android.os.Build
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import se.elnefen.carealot.internal.data.service.chat.ChoiceInput

/**
 * The passed `coroutineScope` is used only to start the parallel uploads of non-bot attachments.
 * Other background work is launched in `viewModelScope` instead, so it is not tied to that scope.
 */
internal suspend fun ChatV2ViewModel.handleActionCoroutine(
    action: ChatV2Action,
    coroutineScope: CoroutineScope
) {
    // Any action type not matched below reaches the empty `else` branch and is ignored.
    when (action) {
        is ChatV2Action.NewProfileRequest ->
            postMessage(ChatEvent.NewProfileRequested(action.id, conversationId))

        is ChatV2Action.ProfileSelected -> updateProfile(action.profileId)

        is ChatV2Action.ClickWithValue -> sendText(action.value, action.text)

        is ChatV2Action.ChoiceClickWithValue -> onChoiceSelected(action.value, action.text)

        is ChatV2Action.ShowCancelAction ->
            viewModelScope.launch {
                // Launched rather than awaited, so this handler returns at once. The job runs in
                // `viewModelScope` and is cancelled only with the view model.
                setCancelVisible(action.id, true)
            }

        is ChatV2Action.HideCancelAction ->
            viewModelScope.launch {
                setCancelVisible(action.id, false)
            }

        is ChatV2Action.FetchPostponedTimes -> fetchPostponedTimes()

        is ChatV2Action.ChoiceSelectedList -> {
            // The message list is read once, at the moment of the click, and handed to the booking
            // screen together with the chosen text.
            val list = messageStore.snapshot()
            navigateTo(
                ChatNavigationEvent.NavigateToBooking(action.text, list),
            )
        }

        is ChatV2Action.SendTimed -> {
            // The input is marked inactive before the timed send starts, so the composer closes
            // first, however long `sendTimedMessage` takes.
            _uiState.update { state ->
                state.copy(chatInputState = state.chatInputState.copy(isActive = false))
            }
            sendTimedMessage(action.text)
        }

        is ChatV2Action.ShowBookingSelection ->
            navigateTo(ChatNavigationEvent.NavigateToQueueTypeDescription(action.id))

        is ChatV2Action.QuickReplySelected -> {
            _uiState.update { state ->
                state.copy(chatInputState = state.chatInputState.copy(isActive = false))
            }
            // Quick replies go directly to `chatRepository.send` rather than through
            // `sendMessage`, which the other reply branches use.
            chatRepository.send(OutgoingMessage.QuickReply(conversationId, action.id))
        }

        is ChatV2Action.OptionSelected ->
            sendMessage(OutgoingMessage.Selection(conversationId, action.id))

        is ChatV2Action.AttachmentButtonClicked ->
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(showAttachmentOptions = true))
            }

        is ChatV2Action.MessageRead -> markAsRead(action.messageId)

        is ChatV2Action.NavigateBack ->
            navigateTo(ChatNavigationEvent.NavigateBack)

        is ChatV2Action.UserClickedTopNavigateBack ->
            if (conversation.status == ConversationStatus.CREATED) {
                // The conversation is closed from the top back button only while its status is
                // CREATED. Any other status posts a generic error and does not close or navigate.
                closeConversation()
            } else {
                postMessage(ChatEvent.Error(ChatError.Generic))
            }

        is ChatV2Action.CallButtonClicked -> callPressed()

        is ChatV2Action.Typing ->
            _uiState.update { state ->
                state.copy(
                    chatInputState = state.chatInputState.copy(
                        isActive = true,
                        type = ChatUiState.InputType.Typing,
                    ),
                )
            }

        is ChatV2Action.ShowInputOptions ->
            _uiState.update { state ->
                state.copy(
                    chatInputState = state.chatInputState.copy(type = ChatUiState.InputType.Options),
                )
            }

        is ChatV2Action.QueueSelected -> {
            // The queue name is read once and used both to join the queue and for the analytics
            // event, where "in queue" is passed as a fixed label.
            val queueName = action.queue.name
            joinQueue(queueName)
            analytics.track(
                AnalyticsEvent.QueueJoined(
                    conversation.categoryId,
                    conversation.categoryName,
                    conversation.serviceName,
                    queueName,
                    "in queue",
                ),
            )
        }

        is ChatV2Action.CloseInput ->
            _uiState.update { state ->
                state.copy(chatInputState = state.chatInputState.copy(isActive = false))
            }

        is ChatV2Action.SendBotInput -> {
            val lastMessage = messageStore.lastMessage()
            // A bot input reply needs the latest message as its parent. When the store is empty,
            // the last message is null, and `!is` is true for null. In that case, or when the last
            // message is another type, an error is logged, SendFailed is posted and nothing is
            // sent.
            if (lastMessage !is BotInputMessage) {
                handleError(IllegalArgumentException("Failed to set parentId for bot input message"))
                postMessage(ChatEvent.Error(ChatError.SendFailed))
                return
            }
            analytics.track(AnalyticsEvent.BotInputSent)
            // The parent id and `sentAt` both come from that last bot input message, so the reply
            // is tied to the prompt it answers.
            sendMessage(
                OutgoingMessage.BotInput(
                    lastMessage.id,
                    16,
                    conversationId,
                    action.text,
                    lastMessage.sentAt,
                ),
            )
        }

        is ChatV2Action.SendMessage ->
            textMessageSender.send(action.text, conversationId, messageStore)

        is ChatV2Action.ShowAttachmentOptions ->
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(showAttachmentOptions = true))
            }

        is ChatV2Action.SendAttachments -> {
            // Bot conversations upload every pending file in one call, parented to the latest
            // message, which must be a BotUploadMessage. Other conversation types upload each file
            // separately below.
            if (conversation.type == ConversationType.BOT) {
                val lastMessage = messageStore.lastMessage()
                if (lastMessage !is BotUploadMessage) {
                    handleError(IllegalArgumentException("Failed to set parentId for bot input message"))
                    postMessage(ChatEvent.Error(ChatError.SendFailed))
                    return
                }
                val result = attachmentUploader.upload(
                    _uiState.value.attachments.files,
                    conversationId,
                    lastMessage.id,
                )
                // Only on Success are the pending files cleared and the returned message sent. On
                // Failure the files stay in state and the error is reported. Any other result
                // changes nothing.
                if (result is AttachmentResult.Success) {
                    _uiState.update { state ->
                        state.copy(
                            composerState = state.composerState.copy(hasAttachments = false),
                            attachments = state.attachments.copy(files = emptyList()),
                        )
                    }
                    sendMessage(result.message)
                } else if (result is AttachmentResult.Failure) {
                    handleError(result.error)
                }
            } else {
                val uploads = mutableListOf<Deferred<UploadState>>()
                // `isLoading` stays true from here until every upload has finished.
                _uiState.update { state -> state.copy(isLoading = true) }
                // Each file is uploaded in parallel.
                for (file in _uiState.value.attachments.files) {
                    analytics.track(AnalyticsEvent.AttachmentSent)
                    // Each file gets its own AttachmentSent event and its own `async` upload in
                    // the caller's scope. For example, three files give three events and three
                    // concurrent uploads.
                    uploads.add(coroutineScope.async { uploadAttachment(file) })
                }
                // All uploads are awaited before the state is reset, so the results cover every
                // file.
                val results = uploads.awaitAll()
                // The pending files are cleared whatever each upload's outcome was; a failed file
                // is not kept for another try.
                _uiState.update { state ->
                    state.copy(
                        isLoading = false,
                        composerState = state.composerState.copy(hasAttachments = false),
                        attachments = state.attachments.copy(files = emptyList()),
                    )
                }
                // Only the first failure in list order is reported. If files two and three both
                // fail, `handleError` receives only file two's error.
                val failure = results.filterIsInstance<UploadState.Failed>().firstOrNull()
                if (failure != null) {
                    handleError(failure.error)
                }
            }
        }

        is ChatV2Action.Refresh ->
            viewModelScope.launch {
                refresh()
            }

        is ChatV2Action.ShowMessage ->
            navigationEvents.send(
                ChatNavigationEvent.ShowSnackbar(UiText.Resource(2131951804), action.text),
            )

        is ChatV2Action.BookingClicked -> {
            analytics.track(AnalyticsEvent.BookingClicked)
            // Booking needs a parent id, and any kind of last message is accepted. Only an empty
            // store, where the last message is null, leads to the error and SendFailed.
            val lastMessage = messageStore.lastMessage()
            if (lastMessage != null) {
                navigateTo(
                    ChatNavigationEvent.BookingRequested(lastMessage.id, conversationId, action.text),
                )
            } else {
                handleError(IllegalArgumentException("Failed to set parentId for booking message"))
                postMessage(ChatEvent.Error(ChatError.SendFailed))
            }
        }

        is ChatV2Action.OpenWebPage ->
            navigateTo(ChatNavigationEvent.OpenWebPage(action.url, action.title))

        is ChatV2Action.RemoveAttachment -> {
            // A mutable copy is edited so the list inside the current state is never changed in
            // place. `remove` drops only the first equal entry. `hasAttachments` is recomputed
            // from what is left, so removing the only file sets it to false.
            val files = _uiState.value.attachments.files.toMutableList()
            files.remove(action.file)
            _uiState.update { state ->
                state.copy(
                    composerState = state.composerState.copy(hasAttachments = files.isNotEmpty()),
                    attachments = state.attachments.copy(files = files),
                )
            }
        }

        is ChatV2Action.EditBookingClicked ->
            navigateTo(
                ChatNavigationEvent.NavigateToEditBooking(conversation.profileName.orEmpty()),
            )

        is ChatV2Action.TrackEventAction -> analytics.track(action.event)

        is ChatV2Action.LinkClicked -> {
            // A custom analytics event named by the action is tracked first. The link is then
            // opened through `eventBus` with a Chat source. ExternalLinkClicked below uses
            // `EventBus.instance` and a Message source instead.
            analytics.track(AnalyticsEvent.Custom(action.eventName))
            eventBus.emit(ChatEvent.OpenLink(action.url, LinkSource.Chat(conversationId)))
        }

        is ChatV2Action.SuggestionClicked -> {
            analytics.track(AnalyticsEvent.SuggestionClicked)
            sendMessage(OutgoingMessage.Selection(conversationId, action.id))
        }

        is ChatV2Action.ChoiceReply -> {
            analytics.track(AnalyticsEvent.ChoiceClicked)
            sendMessage(
                OutgoingMessage.Choice(
                    conversationId,
                    ChoiceInput(action.choiceId, action.customCallback, action.text),
                    action.parentId,
                    action.sentAt,
                ),
            )
        }

        is ChatV2Action.MultiChoiceReply -> {
            analytics.track(AnalyticsEvent.MultiChoiceSent)
            sendMessage(
                OutgoingMessage.MultiChoice(action.parentId, conversationId, action.sentAt, action.values),
            )
        }

        is ChatV2Action.FormReply -> {
            analytics.track(AnalyticsEvent.FormSubmitted)
            sendMessage(
                OutgoingMessage.Form(conversationId, action.key, action.value, action.parentId),
            )
        }

        is ChatV2Action.MedicineReply -> {
            analytics.track(AnalyticsEvent.MedicineSelected)
            sendMessage(
                OutgoingMessage.MedicineReply(conversationId, action.medicine, action.parentId),
            )
        }

        is ChatV2Action.CancelPendingRequest -> cancelRequest(pendingRequest)

        is ChatV2Action.DismissInfoDialog ->
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(infoDialog = DialogState.Hidden))
            }

        is ChatV2Action.PermissionDialogConfirmed -> {
            // The permission dialog is hidden before the system permission request starts.
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(permissionDialog = DialogState.Hidden))
            }
            requestPermission()
        }

        is ChatV2Action.PermissionDialogDismissed ->
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(permissionDialog = DialogState.Hidden))
            }

        is ChatV2Action.TakePhoto -> {
            // The attachment options sheet is closed before the camera opens.
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(showAttachmentOptions = false))
            }
            // Photos go into an "images" folder under the cache directory, which is created on
            // first use.
            val imagesDir = File(imageFiles.context.cacheDir, "images")
            if (!imagesDir.exists()) {
                imagesDir.mkdirs()
            }
            // The random UUID in the prefix, plus the suffix that `createTempFile` adds, keeps
            // each file name distinct.
            val photoFile = File.createTempFile("photo_" + UUID.randomUUID(), ".jpg", imagesDir)
            // Kept so that the later PhotoTaken or TakePhotoFailed action can find, keep or delete
            // this file.
            takePhotoFile = photoFile
            navigationEvents.send(ChatNavigationEvent.TakePhoto(imageFiles.uriFor(photoFile)))
        }

        is ChatV2Action.PickImages -> {
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(showAttachmentOptions = false))
            }
            // The photo picker is used when it is available; otherwise the gallery is opened.
            navigationEvents.send(
                if (isPhotoPickerAvailable()) {
                    ChatNavigationEvent.OpenPhotoPicker
                } else {
                    ChatNavigationEvent.OpenGallery()
                },
            )
        }

        is ChatV2Action.DismissAttachmentOptions ->
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(showAttachmentOptions = false))
            }

        is ChatV2Action.TakePhotoFailed -> {
            // A failed capture deletes the prepared file and clears the reference before the error
            // is reported.
            takePhotoFile?.let { deleteQuietly(it) }
            takePhotoFile = null
            handleError(action.error)
        }

        is ChatV2Action.PhotoTaken -> {
            val file = takePhotoFile
            val pictureTaken = action.pictureTaken
            // A null `takePhotoFile`, for example when no photo file was prepared, only logs a
            // warning and leaves the state unchanged.
            if (file != null) {
                if (pictureTaken) {
                    val files = _uiState.value.attachments.files
                    // No more than 10 attachments can be added.
                    if (files.size == 10) {
                        // At the limit the new photo is deleted and an error is shown. For
                        // example, with 10 files already pending, the 11th is dropped, while 9
                        // files grow to 10.
                        deleteQuietly(file)
                        takePhotoFile = null
                        navigationEvents.send(ChatNavigationEvent.ShowError(UiText.Resource(2131951854)))
                        return
                    }
                    // The new file is appended to the files read above and `hasAttachments` is
                    // set. `takePhotoFile` is left unchanged in this branch.
                    _uiState.update { state ->
                        state.copy(
                            composerState = state.composerState.copy(hasAttachments = true),
                            attachments = state.attachments.copy(files = files + file),
                        )
                    }
                } else {
                    // A cancelled capture deletes the empty file and clears the reference.
                    takePhotoFile?.let { deleteQuietly(it) }
                    takePhotoFile = null
                }
            } else {
                logWarning("Take photo file is null (pictureTaken=$pictureTaken).")
            }
        }

        is ChatV2Action.PickImagesFailed -> handleError(action.error)

        is ChatV2Action.ImagesPicked -> {
            val uris = action.uris
            // An empty pick returns before any state change or error message.
            if (uris.isEmpty()) return
            val files = _uiState.value.attachments.files
            // Only as many images are copied as still fit into the limit of 10 attachments.
            val copied = uris.take(10 - files.size).map { uri -> imageFiles.copyToCache(uri) }
            // An error is shown whenever some picked images were left out. In the 7 + 5 case, 3 <
            // 5, so it is shown and the list ends at 10 files.
            if (copied.size < uris.size) {
                navigationEvents.send(ChatNavigationEvent.ShowError(UiText.Resource(2131951854)))
            }
            // `hasAttachments` is set to true here even if nothing was copied.
            _uiState.update { state ->
                state.copy(
                    composerState = state.composerState.copy(hasAttachments = true),
                    attachments = state.attachments.copy(files = files + copied),
                )
            }
        }

        is ChatV2Action.AttachmentError -> handleError(action.error)

        is ChatV2Action.DownloadFile -> fileDownloader.download(action.url, action.fileName)

        is ChatV2Action.DownloadPdf ->
            if (Build.VERSION.SDK_INT >= 29) {
                fileDownloader.saveToDownloads(action.url, action.fileName)
            }

        is ChatV2Action.RequestDownloadPermission ->
            pendingDownload = PendingDownload(action.url, action.fileName)

        is ChatV2Action.ShowSettingsDialog ->
            _uiState.update { state ->
                state.copy(
                    dialogs = state.dialogs.copy(
                        settingsDialog = DialogState.Visible(
                            DialogContent(
                                UiText.Resource(2131951910),
                                UiText.Resource(2131951908),
                                2131230890,
                                UiText.Resource(2131951902),
                                UiText.Resource(2131951903),
                            ),
                        ),
                    ),
                )
            }

        is ChatV2Action.SettingsDialogConfirmed -> {
            // The dialog is hidden before app settings open, so it is gone when the user returns.
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(settingsDialog = DialogState.Hidden))
            }
            navigationEvents.send(ChatNavigationEvent.OpenAppSettings)
        }

        is ChatV2Action.SettingsDialogDismissed ->
            _uiState.update { state ->
                state.copy(dialogs = state.dialogs.copy(settingsDialog = DialogState.Hidden))
            }

        is ChatV2Action.DownloadPermissionGranted -> {
            // Without a remembered download, the grant does nothing. After a download starts, the
            // reference is cleared, so a repeated grant does not download twice.
            val download = pendingDownload ?: return
            fileDownloader.download(download.url, download.fileName)
            pendingDownload = null
        }

        is ChatV2Action.ClearNotification -> notificationIdHelper.clear(conversationId)

        is ChatV2Action.TrackScreen -> analytics.trackScreen(action.screen)

        is ChatV2Action.EditMessage ->
            _uiState.update { state ->
                state.copy(
                    chatInputState = state.chatInputState.copy(
                        isActive = true,
                        type = ChatUiState.InputType.Edit(action.message),
                    ),
                )
            }

        is ChatV2Action.ReplyToMessage ->
            _uiState.update { state ->
                state.copy(
                    chatInputState = state.chatInputState.copy(
                        isActive = true,
                        type = ChatUiState.InputType.Reply(action.message),
                    ),
                )
            }

        is ChatV2Action.ItemChecked -> {
            // Checking or unchecking an item closes the input before the message store is updated.
            _uiState.update { state ->
                state.copy(chatInputState = state.chatInputState.copy(isActive = false))
            }
            messageStore.check(action.item)
        }

        is ChatV2Action.ItemUnchecked -> {
            _uiState.update { state ->
                state.copy(chatInputState = state.chatInputState.copy(isActive = false))
            }
            messageStore.uncheck(action.item)
        }

        is ChatV2Action.ExternalLinkClicked ->
            EventBus.instance.emit(ChatEvent.OpenLink(action.url, LinkSource.Message(conversationId)))

        is ChatV2Action.SelectImages -> filePathCallback?.onReceiveValue(action.uris.toTypedArray())

        is ChatV2Action.ShowFileChooser -> {
            // The callback is stored before the chooser opens, so SelectImages can deliver its
            // result. OpenFileChooser below opens the chooser without storing a callback.
            filePathCallback = action.callback
            navigationEvents.send(ChatNavigationEvent.OpenFileChooser())
        }

        is ChatV2Action.OpenFileChooser ->
            navigationEvents.send(ChatNavigationEvent.OpenFileChooser())

        is ChatV2Action.CancelConversation -> chatListener.cancelConversation(conversationId)

        is ChatV2Action.RedirectToCategory ->
            chatListener.redirectToCategory(action.category, conversationId)

        else -> {}
    }
}
