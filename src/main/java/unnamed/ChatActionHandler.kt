package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.launch

class ChatActionHandler(
	chatAdapterListener: ChatViewModel,
	val messages: MessageStore,
) {

	var recyclerView: RecyclerView? = null

	val core: ChatViewModel = chatAdapterListener

	/**
	 * Open the message clicked depending on the view type
	 */
	fun onMessageClicked(
		position: Int,
	) {
		// A position with no message yields null, which matches none of the typed branches and
		// ends up in else.
		when (val message = messages.getMessage(position)) {
			is ServerImageMessage -> {

				core.navigate(
					ChatNavigationEvent.NavigateToImageGallery(
						message.attachmentKey,
						messages.images(),
					)
				)
			}

			is LocalImageMessage -> {
				core.viewModelScope.launch {

					val path = message.path

					core.navigate(
						ChatNavigationEvent.NavigateToImageGallery(
							path,
							messages.images(),
						)
					)
				}
			}

			is ViewImageBotReply -> {
				// Bot image replies without an upload or a path cannot be opened, so the click is
				// ignored.
				val image = message.upload ?: return
				val path = image.key ?: return
				core.navigate(
					ChatNavigationEvent.NavigateToImageGallery(
						path,
						messages.images(),
					)
				)
			}

			else -> {
				if (message == null) {
					return
				}

				core.viewModelScope.launch {
					OnMessageClickedCoroutine(message, core).invoke()
				}
			}
		}
	}

	fun onReplyClicked(
		position: Int,
	) {
		// Only ChatItem messages can be undone; a click on any other message does nothing.
		when (val message = messages.getMessage(position)) {
			is ChatItem -> {
				// Undo uses the message's own position, not the adapter position passed in.
				core.onChatBotReply(ChatReply.UndoLastReply(core.conversationId, message.id, null))
			}
		}
	}

	fun handleAction(action: AddressClickEvent) {
		// let the core handle it
		when (action) {
			is AddressClickEvent.EditAddress -> core.navigate(
				ChatNavigationEvent.NavigateToConversation(
					conversationId = core.conversationId,
					index = action.parentId,
				)
			)

			is AddressClickEvent.ConfirmAddress -> {
				core.viewModelScope.launch {
					core.onAddressWidgetClick(action)
				}
			}
		}
	}

	/**
	 * A bubble's text, copied to the clipboard; nothing is copied while no list is attached.
	 */
	fun onQuery(text: String) {
		val context = recyclerView?.context ?: return
		context.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(ClipData.newPlainText(null, text))
		core.analytics.track(ChatTrackingEvent.CopyClick)
	}

	fun sendText(text: String) {
		core.viewModelScope.launch {
			core.sendChatMessage(message = text)
		}
	}

	fun sendReply(reply: ChatReply) {
		core.onChatBotReply(reply)
	}

	/**
	 * A thumb on the rating row: the rating is shown at once and sent; a failed send shows as an
	 * error, a sent thumb up tells the app (which may ask for the store review).
	 */
	fun onRatingClicked(model: RatingWidgetModel, isPositive: Boolean) {
		core.viewModelScope.launch {
			val result = ChatKoinContext.get().get<RateConversationUseCase>()
				.execute(messages, model.ratingId, isPositive, model.conversationId, UUID.randomUUID().toString())
			if (result is RateResult.Failure) core.setError(result.error)
			else if (isPositive) core.carealot.dispatchEvent(ChatEvent.OnPositiveRatingClicked(model.conversationId))
		}
	}

	/**
	 * The comment on a rating, shown at once and sent; a failed send shows as an error.
	 */
	fun onFeedbackComment(model: RatingWidgetModel, comment: String) {
		core.viewModelScope.launch {
			val result = ChatKoinContext.get().get<FeedbackCommentUseCase>()
				.execute(messages, model.ratingId, comment, model.conversationId, UUID.randomUUID().toString())
			if (result is UseCaseResult.Failure) core.setError(result.error)
		}
	}

	fun resendMessage(position: Int) {
		val message = messages.getMessage(position)

		// Resending reuses the click path; a position with no message is ignored.
		if (message == null) return

		core.viewModelScope.launch {
			OnMessageClickedCoroutine(message, core).invoke()
		}
	}

}
