package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonSkippableComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import coil.imageLoader
import se.elnefen.carealot.internal.data.models.StaffProfile

/*
 * The content that MessageListAdapter sets on its row holders, one composable per row kind that
 * has no compiled content class of its own. Clicks go to the holder's ChatActionHandler with the
 * holder's position read at click time, as the compiled content classes do.
 */

/** The patient's image answer to the bot's upload request; the newest one (isSelf) can be undone. */
@Composable
fun ImageBotReplyContent(
    item: ViewImageBotReply,
    holder: ViewHolderAdapter,
    bubblePosition: BubblePosition,
    isSelf: Boolean,
) {
    val upload = item.upload
    PatientTheme {
        ImageGroupScreen(
            ChatImageData(upload?.key, item.conversationId, null, null, item.created),
            upload?.aspectRatio ?: 1f,
            bubblePosition,
            true,
            isSelf,
            false,
            item.undoFailed,
            item.label?.let { AnnotatedString(it) },
            holder.imageLoader,
            { holder.listener.onReplyClicked(holder.bindingAdapterPosition) },
            { holder.listener.onMessageClicked(holder.bindingAdapterPosition) },
            {},
        )
    }
}

/** A row of the clinic's admin; the row carries no text of its own, so it shows nothing. */
@Composable
fun ComposeDefaultContent(message: ParentWithIndex, holder: AdminTextViewHolder) {
    PatientTheme {
        Column(Modifier.fillMaxWidth()) {}
    }
}

/** The images the patient sent in answer to the bot, one image group each. */
@Composable
fun CardKeyFactory(message: ImageReplyMessage, holder: ComposeMessageViewHolder) {
    PatientTheme {
        Column(Modifier.fillMaxWidth()) {
            message.images.forEach { image ->
                ImageGroupScreen(
                    ChatImageData(image.key, message.conversationId, null, null, message.created),
                    image.aspectRatio,
                    BubblePosition.NOT_IN_GROUP,
                    true,
                    false,
                    false,
                    false,
                    null,
                    holder.itemView.context.imageLoader,
                    {},
                    { holder.listener.onMessageClicked(holder.bindingAdapterPosition) },
                    {},
                )
            }
        }
    }
}

/**
 * A call of the staff member, in the call bubble that StaffProfileContent also draws: initials
 * stand in for a missing image of a staff member when the config enables them.
 */
@Composable
fun BookingContent(
    staffProfile: StaffProfile,
    holder: ComposeCallStatusViewHolder,
    message: ViewCallStatusMessage,
    bubblePosition: BubblePosition,
) {
    PatientTheme {
        FileBubble(
            staffProfile.displayName,
            staffProfile.avatarUrl,
            JsonNetHelpers.initials(staffProfile),
            isUnassignedStaff(holder.carealotConfig, staffProfile),
            message.created,
            message.callDurationSeconds,
            bubblePosition,
            holder.imageLoader,
        )
    }
}

/**
 * A staff member's text message at the start edge, in the bubble shape of its place in the group,
 * under the staff member's name at the top of a group when the profile is known; a click goes to
 * the row listener's onMessageClicked, as the other text rows.
 */
@Composable
fun ConfirmationItemComposable(
    item: ServerRating,
    staffProfile: StaffProfile?,
    isLast: Boolean,
    holder: ComposeCardViewHolder,
    bubblePosition: BubblePosition,
) {
    PatientTheme {
        Column(Modifier.fillMaxWidth()) {
            if (staffProfile != null && (bubblePosition == BubblePosition.TOP || bubblePosition == BubblePosition.NOT_IN_GROUP)) {
                PlainRowText(staffProfile.displayName)
            }
            TimestampedBubble(
                dateCreated = item.created,
                onClick = { holder.listener.onMessageClicked(holder.bindingAdapterPosition) },
            ) {
                BubbleSurface(shape = bubblePosition.paddingFor(false)) {
                    Text(
                        text = item.text,
                        modifier = Modifier.padding(AppTheme.spacing.small),
                        style = AppTheme.typography.bodyM,
                        color = AppTheme.colors.textPrimary,
                    )
                }
            }
        }
    }
}

/**
 * A text the patient wrote, in the patient's bubble as the text box rows show it (SwitchableLambda);
 * a failed send can be sent again.
 */
@Composable
internal fun LocalChatMessageContent(message: LocalChatMessage, bubblePosition: BubblePosition, holder: SearchHandler) {
    PatientTheme {
        MediaBubble(
            text = message.text,
            created = message.created,
            isShowUndo = false,
            isUndoFailed = false,
            isShowSendingFailed = message.sendingFailed,
            groupInfo = bubblePosition,
            isError = false,
            copyClicked = { CallbackLambda(3, holder).invoke(it) },
            onUndoClicked = {},
            onUploadAgainClicked = { holder.listener.resendMessage(holder.bindingAdapterPosition) },
        )
    }
}

/** An image the patient is sending from the device; a failed upload can be sent again. */
@Composable
internal fun LocalImageContent(message: LocalImageMessage, holder: SearchHandler, bubblePosition: BubblePosition, isSelf: Boolean) {
    PatientTheme {
        ImageGroupScreen(
            ChatImageData(message.attachmentKey, message.conversationId, message.path, message.downloadUrl, message.created),
            message.aspectRatio,
            bubblePosition,
            true,
            false,
            message.sendingFailed,
            false,
            null,
            holder.imageLoader,
            {},
            { holder.listener.onMessageClicked(holder.bindingAdapterPosition) },
            { holder.listener.resendMessage(holder.bindingAdapterPosition) },
        )
    }
}

/** A message still to come: the row keeps its place and shows nothing yet. */
@Composable
fun PlaceholderContent(message: PlaceholderMessage) {
    PatientTheme {
        Column(Modifier.fillMaxWidth()) {}
    }
}

/**
 * The bot's prescription question as chat v2 draws it: its search button opens the container's
 * medicine search for this question; the picked medicine shows once chosen. The handler sets the
 * medicine on the same PrescriptionWidgetModel, so each bind reads it again rather than skipping.
 */
@NonSkippableComposable
@Composable
fun PrescriptionContent(message: PrescriptionWidgetModel, isSelf: Boolean, holder: ComposePrescriptionViewHolder) {
    PatientTheme {
        PrescriptionQuestionRow(
            message.created,
            UiText.PlainText(message.medicine?.let { listOfNotNull(it.name, it.strength, it.form).joinToString(" ") }.orEmpty()),
            message.medicine != null,
            isSelf,
            message.undoFailed,
            onSearchClicked = { holder.listener.core.navigate(ChatNavigationEvent.NavigateToStaffProfile(message.id)) },
            onUndoClicked = { holder.listener.sendReply(ChatReply.UndoLastReply(message.conversationId, message.id, null)) },
            onSendAgainClicked = { holder.listener.resendMessage(holder.bindingAdapterPosition) },
            onCopy = { holder.listener.onQuery(it) },
        )
    }
}

/** The bot's address question: the profile's address widget, with this row's actions. */
@Composable
fun AddressContent(message: AddressWidgetModel, isSelf: Boolean, holder: ComposeViewHolder9) {
    val address = message.address?.let { UiAddress(it.address, it.careOf, it.zip, it.city, it.regionCode) }
    PatientTheme {
        AddressContent(
            isConfirmed = message.confirmed,
            address = address,
            isSelected = message.undoFailed,
            isEnabled = isSelf,
            onAddAddressClicked = { holder.listener.handleAction(AddressClickEvent.EditAddress(message.id, message.localId)) },
            onConfirmAddressClicked = { holder.listener.handleAction(AddressClickEvent.ConfirmAddress(message.id)) },
            onEditAddressClicked = { holder.listener.handleAction(AddressClickEvent.EditAddress(message.id, message.localId)) },
            onUndoClicked = { holder.listener.sendReply(ChatReply.UndoLastReply(message.conversationId, message.id, null)) },
            onUploadAgainClicked = { holder.listener.resendMessage(holder.bindingAdapterPosition) },
        )
    }
}

/** The bot's request to book a time: the booking filter it asks for. */
@Composable
fun BlockMessageContent(message: BlockMessage, holder: ComposeContentViewHolder) {
    PatientTheme {
        PlainRowText(message.filter)
    }
}

/** The typing indicator: shown while someone types, empty otherwise. */
@Composable
fun TypingContent(message: ViewTypingIndicator) {
    PatientTheme {
        if (message.isTyping) PlainRowText("…")
    }
}

/** The row shown while the conversation has no messages yet. */
@Composable
fun EmptyViewContent() {
    PatientTheme {
        Column(Modifier.fillMaxWidth()) {}
    }
}

@Composable
private fun PlainRowText(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(AppTheme.spacing.contentPadding),
        color = AppTheme.colors.onSurface,
        textAlign = TextAlign.Start,
        style = AppTheme.typography.body,
    )
}
