/*
 * Keeps a chat's message rows in display order, together with the locally written items still
 * waiting for the server and an undo stack used in local mode. New messages go through addMessage:
 * a server answer first drops the local rows it confirms, then the handlers may take the message,
 * and only otherwise is it inserted. Other methods replace, update or remove rows. Each insert,
 * replace, change or removal is reported to the listener with its index in messages, though
 * inserts and removals of hidden messages are partly left unreported.
 */
package unnamed

/**
 * Each handler is asked in turn; the first whose matches returns true takes the message, and it is
 * then neither inserted nor marked pending.
 */
class MessageStore(private val handlers: Set<MatchPredicate>) {
	/**
	 * Holds hidden messages too, so listener indexes count them; some methods lock this list while
	 * changing it or pendingLocal.
	 */
	val messages = arrayListOf<ChatMessageState>()
	/**
	 * While true, every ChatItem added is also pushed onto undoStack; see setUndoMode.
	 */
	var localMode: Boolean = false
	var listener: MessageListener3? = null
	val undoStack: UndoStack = UndoStack()
	/**
	 * The same objects also sit in messages, so they can be found there by identity or localId.
	 */
	val pendingLocal: ArrayList<SelectableItem> = arrayListOf()

	/**
	 * A new list of the items whose sending failed; changing it leaves pendingLocal untouched.
	 */
	val pendingMessages: ArrayList<SelectableItem> get() = pendingLocal.filter { it.sendingFailed }.let(::ArrayList)

	/**
	 * The index counts only non-hidden messages, and the visible list is rebuilt on every call; an
	 * out-of-range index gives null.
	 */
	fun getMessage(index: Int): ChatMessageState? = synchronized(messages) {
		try {
			visibleMessages[index]
		} catch (e: IndexOutOfBoundsException) {
			null
		}
	}

	val visibleCount: Int get() = visibleMessages.size

	// Position among the messages that are not hidden
	fun toDataIndex(i: Int): Int {
		var index = i
		// Example: for messages [A, Hidden, B] and i = 2, one hidden message lies before position
		// 2, so the result is 1.
		for (position in 0 until i) {
			if (messages[position] is HiddenMessage) index--
		}
		return index
	}

	fun addLocalRating(localRating: Rating) {
		synchronized(messages) {
			addMessage(localRating)
			pendingLocal.add(localRating)
		}
	}

	fun addMessage(message: ChatMessageState) {
		synchronized(messages) {
			// The server's answer to a question confirms the local answer given to it: that one is
			// pending no more, and leaves the list for the question's row that shows the answer. An
			// upload answer confirms the local rows of the pictures it holds, by their keys.
			val parentId = (message as? ChatItem)?.parentId
			// filter copies the matches first, so removing them from pendingLocal and messages
			// does not disturb the iteration.
			if (parentId != null) pendingLocal.filter {
				it is LocalPrescriptionReply && it.parentId == parentId || it is LocalMultipleChoiceMessage && it.parentId == parentId ||
					it is LocalUploadMessage && (message as? ViewUploadReply)?.uploads?.any { upload -> upload.key == it.attachmentKey } == true
			}.forEach { pendingLocal.remove(it); removeMessage(it) }
			// A handled message is neither inserted nor tracked as pending.
			if (tryHandle(message)) return
			// Only a message written here has a local id; one loaded from the server is not pending.
			if (message is SelectableItem && message.localId.isNotBlank()) pendingLocal.add(message)
			notifyInserted(message)
		}
	}

	fun findFirstStatus(): ChatMessageState? = messages.find { it is QueueInfoModel }

	private fun findLastContent(): ChatMessageState? = messages.findLast { it !is ViewTypingIndicator }

	val visibleMessages: ArrayList<ChatMessageState> get() = messages.filterNot { it is HiddenMessage }.toCollection(ArrayList())

	fun isAlreadyPresent(message: ChatMessageState): Boolean =
		message in messages || messages.any { (it as? RatingWidgetModel)?.ratingMessages?.any { rating -> rating.id == message.id } == true }

	/**
	 * The previous first undo item is captured before the append and then reset and redrawn; when
	 * the stack was empty, only onDataChanged fires. An upload answer is stored as one entry per
	 * upload, or one built with null when it has none.
	 */
	private fun tryHandle(md: ChatMessageState): Boolean {
		if (md is ChatItem && localMode) {
			val removeUndoButton: (ChatMessageState?) -> Unit = { message ->
				message?.let(::resetSelection)
				listener?.onDataChanged()
			}
			val items: ArrayList<ChatMessageState> = undoStack.items
			val first = items.firstOrNull()
			when (md) {
				is ViewUploadReply -> {
					if (md.uploads.isEmpty()) {
						items.add(md.toMessageModel(null))
					} else {
						items += md.uploads.map { md.toMessageModel(it) }
					}
				}
				else -> items.add(md)
			}
			removeUndoButton(first)
		}
		return handlers.any { it.matches(md, messages, listener) }
	}

	/**
	 * An upload answer becomes one row per upload, each reported; with no uploads nothing is
	 * added. A hidden message is stored but not reported.
	 */
	private fun notifyInserted(md: ChatMessageState) {
		if (md is ViewUploadReply) {
			md.uploads.forEach {
				val index = messages.addAndGetIndex(md.toMessageModel(it))
				listener?.onItemInserted(index)
			}
		} else {
			val index = messages.addAndGetIndex(md)
			if (md !is HiddenMessage) {
				listener?.onItemInserted(index)
			}
		}
	}

	fun addLocalImage(localImageMessage: SelectableItem) {
		synchronized(messages) {
			notifyInserted(localImageMessage)
			pendingLocal.add(localImageMessage)
		}
	}

	/**
	 * Does nothing unless the localId is pending; the new message then takes the old one's place
	 * in both lists, and only the first matching row is replaced.
	 */
	fun replaceLocalImage(localMessage: LocalImageMessage) {
		val pendingPosition: Int = pendingLocal.indexOfFirst { it.localId == localMessage.localId }.takeIf { it >= 0 }
			?: return
		messages.forEachIndexed { i, message ->
			if (message is LocalImageMessage && message.localId == localMessage.localId) {
				messages[i] = localMessage
				pendingLocal[pendingPosition] = localMessage
				listener?.onItemReplaced(i, localMessage)
				return
			}
		}
	}

	fun clearTransient() {
		// filterIsInstance returns a copy, so removeMessage can shrink messages during the loop.
		messages.filterIsInstance<RatingWidgetModel>().forEach(::removeMessage)
		messages.filterIsInstance<ViewSystemMessage>().forEach(::removeMessage)
	}

	fun clearLocalRatingId(localId: String) {
		messages.forEachIndexed { i, md ->
			if (md is RatingWidgetModel && md.rating?.localId == localId) {
				// The rating is cleared in place and the same object is written back, so the row
				// is only reported as changed.
				md.rating = null
				messages[i] = md
				listener?.onItemChanged(i, false)
			}
		}
	}

	/**
	 * A server rating confirms a pending local text with equal text, and a server image confirms a
	 * pending local image with the same attachment key. The server message takes the pending row's
	 * index, so the row keeps its place; iterator.remove keeps the loop valid. All matching
	 * pending entries are replaced.
	 */
	fun replaceMatching(message: ChatMessageState) {
		val iterator = pendingLocal.listIterator()
		synchronized(messages) {
			for (pending in iterator) {
				if (pending is LocalChatMessage && message is ServerRating && pending.text == message.text) {
					val index = messages.indexOf(pending)
					messages.removeAt(index)
					iterator.remove()
					messages.add(index, message)
					listener?.onItemReplaced(index, message)
					continue
				}
				if (pending is LocalImageMessage && message is ServerImageMessage && pending.attachmentKey == message.attachmentKey) {
					val index = messages.indexOf(pending)
					messages.removeAt(index)
					iterator.remove()
					messages.add(index, message)
					listener?.onItemReplaced(index, message)
				}
			}
		}
	}

	/**
	 * An id found on the undo stack is removed from the stack and from messages, then offered to
	 * the handlers again with lenient matching; any other id is only removed from messages. One
	 * data-changed call follows all ids.
	 */
	fun undoMessages(undoIdList: List<Int>) {
		synchronized(messages) {
			for (undoId in undoIdList) {
				val items: ArrayList<ChatMessageState> = undoStack.items
				val undoChatItem: ChatMessageState? = items.findLast { it.id == undoId }
				if (undoChatItem != null) {
					undoStack.removeById(undoId)
					removeById(undoId)
					// stops at the first handler that accepts the undone message
					handlers.any { it.matchesLenient(undoChatItem, messages, listener) }
				} else {
					removeById(undoId)
				}
			}
			undoStack.items.firstOrNull()?.let(::resetSelection)
			listener?.onDataChanged()
		}
	}

	fun getPendingByLocalId(localId: String): SelectableItem? = pendingLocal.find { it.localId == localId }

	/**
	 * True when the message is the first LocalUploadMessage in messages with its parentId.
	 */
	fun getLatestVersion(message: LocalUploadMessage): Boolean {
		return messages.indexOf(message) == messages.indexOf(
			getTextMessagesById(message.parentId).firstOrNull() as LocalUploadMessage
		)
	}

	/**
	 * Does nothing unless the localId is pending. Afterwards the last row other than a typing
	 * indicator, when it is a ParentWithIndex, is flagged as updated and redrawn.
	 */
	fun removeLocalMessage(localId: String) {
		val indexToRemove: Int = pendingLocal.indexOfFirst { it.localId == localId }.takeIf { it >= 0 }
			?: return
		pendingLocal.removeAt(indexToRemove)
		messages.filterIsInstance<LocalUploadMessage>().find { it.localId == localId }?.let(::removeMessage)
		val lastContent = messages.findLast { it !is ViewTypingIndicator }
		if (lastContent is ParentWithIndex) {
			lastContent.updated = true
			listener?.onItemChanged(messages.indexOf(lastContent), false)
		}
	}

	fun removeLocalImage(localId: String) {
		val indexToRemove: Int = pendingLocal.indexOfFirst { it.localId == localId }.takeIf { it >= 0 }
			?: return
		pendingLocal.removeAt(indexToRemove)
		messages.filterIsInstance<LocalImageMessage>().find { it.localId == localId }?.let(::removeMessage)
	}

	fun getFailedUploads(parentId: Int): ArrayList<LocalUploadMessage> = messages
		.filterIsInstance<LocalUploadMessage>()
		.let(::ArrayList)
		.filter { it.parentId == parentId && it.sendingFailed }
		.let(::ArrayList)

	fun getTextMessagesById(parentId: Int): ArrayList<LocalUploadMessage> = messages
		.filterIsInstance<LocalUploadMessage>()
		.let(::ArrayList)
		.filter { it.parentId == parentId }
		.let(::ArrayList)

	private fun findMessageById(id: Int): ChatMessageState? = messages.find { it.id == id }

	/**
	 * Takes the row with this id plus the local text-box and upload rows whose parentId is this
	 * id. Example: matches at 2 and 5 are reported as 5 then 2, so each reported index is also the
	 * row's position before any removal.
	 */
	fun removeById(id: Int) {
		messages.filter {
			it.id == id || (it is LocalTextBoxMessage && it.parentId == id) || (it is LocalUploadMessage && it.parentId == id)
		}.sortedWith { a, b -> messages.indexOf(b).compareTo(messages.indexOf(a)) }.forEach { message ->
			// removed from the highest index down
			val indexOf: Int = messages.indexOf(message)
			messages.removeAt(indexOf)
			if (message !is HiddenMessage) {
				listener?.onItemRemoved(indexOf, (message as? ViewTextBotReply)?.text)
			}
		}
	}

	fun removeMessage(md: ChatMessageState) {
		// A message not in the list is ignored; unlike removeById, hidden messages are reported
		// too.
		messages.indexOf(md).takeIf { it != -1 }?.let {
			messages.removeAt(it)
			listener?.onItemRemoved(it, (md as? ViewTextBotReply)?.text)
		}
	}

	fun updateMessage(index: Int, message: ChatMessageState) {
		messages[index] = message
		listener?.onItemReplaced(index, message)
	}

	fun setPlaceholderFlag(z: Boolean) {
		// The row with id -10 is replaced by a typing indicator carrying the flag; when there is
		// none, one is added only for true.
		val indexOf: Int = messages.indexOf(findMessageById(-10))
		if (indexOf != -1) {
			messages[indexOf] = ViewTypingIndicator(z)
			listener?.onItemChanged(indexOf, false)
		} else if (z) {
			addMessage(ViewTypingIndicator(true))
		}
	}

	/**
	 * Server images come first, then bot image replies whose upload has a key, so the result is
	 * grouped by kind rather than by chat order.
	 */
	private val summaryItems: List<ChatMessageState>
		get() {
			val map1: List<ChatMessageState> = messages.filterIsInstance<ServerImageMessage>()
			val filterNotNull1 = messages.filterIsInstance<ViewImageBotReply>().filter { it.upload?.key != null }
			return map1 + filterNotNull1
		}

	/**
	 * The chat's images as the full-screen viewer pages them, each by the key it is opened with.
	 */
	fun images(): List<FullscreenableImage> = summaryItems.map {
		when (it) {
			is ServerImageMessage -> ViewableAttachment(it.conversationId, it.attachmentKey)
			else -> ViewableUpload(it.conversationId, (it as ViewImageBotReply).upload)
		}
	}

	fun findFirstSeparatorIndex(): Int {
		for (i in messages.indices) {
			if (messages[i] is BookingInfoModel) return i
		}
		return -1
	}

	fun updateLocalFlag(localId: String, selected: Boolean) {
		for (i in messages.indices) {
			val message: ChatMessageState = messages[i]
			// A blank localId never matches; each match triggers both an item-changed and a
			// data-changed call.
			if (message is SelectableItem && message.localId.isNotBlank() && message.localId == localId) {
				message.sendingFailed = selected
				listener?.onItemChanged(i, false)
				listener?.onDataChanged()
			}
		}
	}

	/**
	 * A tap on a message: its date is shown, or hidden again when it shows.
	 */
	fun activateItem(id: Int) {
		val index = messages.indexOfFirst { it.id == id }
		// An unknown id gives index -1 and getOrNull returns null, so nothing changes.
		val message = messages.getOrNull(index) as? ExpandableItem ?: return
		message.isDateShown = !message.isDateShown
		listener?.onItemChanged(index, false)
	}

	/**
	 * A bot reply is located by its own id, at its last occurrence; another ChatItem is located by
	 * the first row whose id is its parentId. Anything else, or no match, gives null.
	 */
	fun indexOfMessage(md: ChatMessageState?): Int? {
		if (md != null && (md is ViewTextBotReply || md is ViewImageBotReply)) {
			return messages.indexOf(messages.findLast { md.id == it.id }).takeIf { it >= 0 }
		}
		return (md as? ChatItem)?.parentId?.let(::findMessageById)?.let { messages.indexOf(it) }
	}

	fun setUndoMode(it: Boolean) {
		// Turning the mode off clears the stack only when its first item maps to a row, which is
		// then redrawn.
		if (!it) indexOfMessage(undoStack.items.firstOrNull())?.let {
			undoStack.items.clear()
			listener?.onItemChanged(it, false)
		}
		localMode = it
	}

	/**
	 * Clears the failed flag and the shown date on the row indexOfMessage finds for the message,
	 * then redraws that row.
	 */
	private fun resetSelection(md: ChatMessageState) {
		indexOfMessage(md)?.let {
			val message = messages[it]
			(message as? SelectableItem)?.sendingFailed = false
			(message as? ExpandableItem)?.isDateShown = false
			listener?.onItemChanged(it, false)
		}
	}
}
