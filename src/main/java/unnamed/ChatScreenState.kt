package unnamed

import android.net.Uri
import java.io.File
import java.time.ZonedDateTime

/**
 * Every sub-state up to redirectState is required and only redirectState may be null, so a state
 * with no redirect still carries all other parts; the bot input parts start hidden. As a data
 * class, it is changed by copy and compared by value.
 */
data class ChatScreenState(
    val isLoading: Boolean,
    val messagesCollection: ChatMessagesCollection,
    val chatInputState: ChatInputState,
    val localImagesInputState: LocalImagesInputState,
    val botTextInputState: BotTextInputState,
    val staffTextInputState: StaffTextInputState,
    val actionMenuState: ActionMenuState,
    val toolbarState: ToolbarState,
    val carealotErrorState: CarealotErrorState,
    val dialogs: Dialogs,
    val bottomSheetDialog: BottomSheetDialog,
    val redirectState: RedirectState?,
    // What the bot takes as input: text, or the attachment, camera and gallery buttons
    val inputState: InputState = InputState(false),
    val attachmentButton: AttachmentButton = AttachmentButton(false),
    val mediaButtons: MediaButtons = MediaButtons(false, false),
) {

    data class InputState(
        val isTextInputVisible: Boolean,
    )

    data class AttachmentButton(
        val isVisible: Boolean,
    )

    data class MediaButtons(
        val showCamera: Boolean,
        val showGallery: Boolean,
    )

    data class ChatMessagesCollection(
        val time: ZonedDateTime,
        val messages: List<ChatMessage>,
        val showTyping: Boolean,
    )

    data class ChatInputState(
        val hasLocalImagesToUpload: Boolean,
        val hasCareBotAssigned: Boolean,
    )

    data class LocalImagesInputState(
        val localImages: List<File>,
    )

    data class BotTextInputState(
        val enabled: Boolean,
        val defaultText: String,
        val placeholderText: String,
    )

    data class StaffTextInputState(
        val enabled: Boolean
    )

    data class ActionMenuState(
        val callButtonEnabled: Boolean,
        val cancelConversation: Boolean,
    )

    data class ToolbarState(
        val title: String,
        val imageUri: Uri
    )

    data class CarealotErrorState(
        val isSessionError: Boolean,
        val errorMessage: String
    )

    data class Dialogs(
        val errorDialogData: DialogState,
        val conversationCancelDialog: DialogState,
        val callPermissionDialog: DialogState,
        val cameraOrGallerySelectionVisible: Boolean
    )

    /**
     * type cannot be null, so even a collapsed sheet carries an ImageUploadState.
     */
    data class BottomSheetDialog(
        val isExpanded: Boolean,
        val type: ImageUploadState,
    )

    sealed class ImageUploadState {
        data object ShowConversationCancel : ImageUploadState()
        data object ShowConversationCancelReason : ImageUploadState()
        /**
         * The failure variants hold the failed message itself. Two failures for equal messages
         * compare equal, since equality is by value.
         */
        data class ImageUploadFailed(val message: ChatMessage.ImageMessage) : ImageUploadState()
        data class BotImageUploadFailed(val message: ChatMessage.ImageMessage) : ImageUploadState()
    }

    data class RedirectState(
        val url: String
    )
}
