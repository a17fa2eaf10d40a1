package unnamed

/*
 * The chat v2 message rows' callbacks (MessageComposable): each turns a row's click into the
 * ChatEvent2 the screen hands to the view model. A bot reply's undo names the bot message it
 * answers; a failed send is sent again through MessageClicked, as the first chat resends a clicked
 * row.
 */

// A link in a staff text opens it
class LinkClickCallback(private val onAction: (ChatEvent2) -> Unit) : (String) -> Unit {
    override fun invoke(url: String) = onAction(ChatEvent2.LinkClick(url))
}

// The patient's text: undo, and send again
class PatientTextUndoCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.PatientMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.ChatBotUndoClick(message.parentId))
}

class PatientTextClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.PatientMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.MessageClicked(message))
}

// An image: undo, open it, and the failed upload's sheet (the bot's or the patient's)
class ImageUndoCallback(private val message: ChatMessage.ImageMessage, private val onAction: (ChatEvent2) -> Unit) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.UndoImageClicked(message.parentId))
}

class ImageClickCallback(private val message: ChatMessage.ImageMessage, private val onAction: (ChatEvent2) -> Unit) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.ImageClicked(message.imageData.key ?: message.imageData.path.orEmpty()))
}

class ImageUploadFailedCallback(private val message: ChatMessage.ImageMessage, private val onAction: (ChatEvent2) -> Unit) : () -> Unit {
    override fun invoke() = onAction(
        if (message.showBotUploadFailed) ChatEvent2.OpenBotImageUploadFailedDialog(message)
        else ChatEvent2.OpenImageUploadFailedDialog(message)
    )
}

// A choice question: undo, and send again
class ChoiceUndoCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ChoiceMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.ChatBotUndoClick(message.parentId))
}

class ChoiceClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ChoiceMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.MessageClicked(message))
}

// A multiple-choice question: undo, and send again
class MultipleChoiceUndoCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.MultipleChoiceMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.ChatBotUndoClick(message.parentId))
}

class MultipleChoiceClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.MultipleChoiceMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.MessageClicked(message))
}

// A bot button sends its text; a web button opens its page
class BotButtonClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ButtonMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.SendBotMessage(message.text))
}

class WebViewButtonClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ButtonWebViewMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.ButtonWebViewClicked(message.uri, message.text))
}

// An attachment is saved to the device: the screen asks for the storage permission first
class AttachmentSaveCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.AttachmentMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.SaveFilePermissionCalled(message.key, message.fileName))
}

// The medicine question: search, undo, and send again
class PrescriptionSearchCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.PrescriptionMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.PrescriptionSearch(message.parentId))
}

class PrescriptionUndoCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.PrescriptionMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.ChatBotUndoClick(message.parentId))
}

class PrescriptionClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.PrescriptionMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.MessageClicked(message))
}

// The profile question: undo, send again, a child picked, and a new profile
class ProfileUndoCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ProfileMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.ChatBotUndoClick(message.parentId))
}

class ProfileClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ProfileMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.MessageClicked(message))
}

class ChildProfileReplyCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ProfileMessage) : (UiChildProfile) -> Unit {
    override fun invoke(profile: UiChildProfile) =
        onAction(ChatEvent2.ChatBotProfileReplyClick(message.parentId, profile.profileId, profile.name))
}

class AddProfileCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.ProfileMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.AddProfileClick(message.parentId))
}

// The address question: send again
class AddressClickCallback(private val onAction: (ChatEvent2) -> Unit, private val message: ChatMessage.AddressMessage) : () -> Unit {
    override fun invoke() = onAction(ChatEvent2.MessageClicked(message))
}
