/*
 * Feeds a RecyclerView of chat items from a MessageStore, choosing one of many holder classes per
 * view type and filling each holder's ComposeView with Compose content for the message at that
 * position. onCreateViewHolder maps the message's viewType to an inflated layout and holder.
 * onBindViewHolder then matches on the holder class, checks that the message has the type that
 * holder draws, and calls setContent. Most holders get the shared ChatActionHandler, whose
 * recyclerView is set only while the adapter is attached. Staff profiles, the position within a
 * run of bubbles and whether a row is the last undo-stack entry are worked out at bind time and
 * passed into the content.
 */
package unnamed

import coil.ImageLoader
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import se.elnefen.carealot.internal.data.models.StaffProfile

/**
 * Constructor values are kept for holder creation and binding; isCompact is passed on as isLast to
 * confirmation items, and chatAdapterListener is used only to build the action handler.
 */
class MessageListAdapter(
    private val imageLoader: ImageLoader,
    private val messages: MessageStore,
    private val analytics: Analytics,
    private val carealotConfig: CarealotConfig,
    private val isCompact: Boolean,
    chatAdapterListener: ChatViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * One handler is shared by every holder that takes a listener, so taps from any row go through
     * the same chatAdapterListener and MessageStore pair.
     */
    private val listenerBridge = ChatActionHandler(chatAdapterListener, messages)
    /**
     * A plain var with no setter: assigning a new list does not notify the adapter, so rows
     * already bound keep the profile they were given until they are bound again.
     */
    var staffProfiles: List<StaffProfile> = emptyList()

    /**
     * Linear search by id; returns the first match when ids repeat, and null when the list is
     * empty or holds no such id.
     */
    private fun findStaffProfile(staffId: String): StaffProfile? =
        staffProfiles.firstOrNull { it.id == staffId }

    /**
     * True only for the row whose position equals the last undo-stack entry mapped through
     * indexOfMessage and then toDataIndex. An empty stack or a null index gives false for every
     * row. For example, if the last entry maps to 7, only index 7 counts as self.
     */
    private fun isSelfMessage(index: Int): Boolean {
        val lastChatMessage = messages.undoStack.items.lastOrNull()
        val lastMessageIndex = lastChatMessage?.let { messages.indexOfMessage(it) }
        return lastMessageIndex != null && messages.toDataIndex(lastMessageIndex) == index
    }

    /**
     * Counts only visible messages, so index in the methods below is a position among those, not
     * among all stored messages.
     */
    override fun getItemCount(): Int = messages.visibleCount

    /**
     * The value returned here comes back as the index argument of onCreateViewHolder. getMessage
     * must return non-null for every index below visibleCount, or the !! throws.
     */
    override fun getItemViewType(index: Int): Int =
        messages.getMessage(index)!!.viewType

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Gives the action handler the list while attached; onDetachedFromRecyclerView sets it
        // back to null.
        listenerBridge.recyclerView = recyclerView
    }

    /**
     * Holder branches are tested in order and the first matching class wins. Inside a branch, a
     * message of the wrong type leaves the view as it was. Branches that return early also skip
     * the re-measure at the end.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        val message = messages.getMessage(index)!!
        var parentMessage: LocalUploadMessage? = null
        var bookingItem: ViewCallStatusMessage? = null
        var baseItem: ChatMessageState? = null

        if (holder is ViewHolderAdapter) {
            // A message that is not a ChatMessageState returns before setContent, so the recycled view
            // keeps whatever it showed last.
            val adapterItem = message as? ChatMessageState ?: return
            val isSelf = isSelfMessage(index)
            val bubblePosition = groupPosition(index, messages.visibleMessages)

            if (message is LocalUploadMessage) parentMessage = message

            // True only when the message is a LocalUploadMessage, getLatestVersion reports it as
            // latest, and at least one text message with its parentId has sendingFailed set; &&
            // skips the lookup when the first test is false.
            val sendingFailed = if (parentMessage != null) {
                messages.getLatestVersion(parentMessage) &&
                        messages.getTextMessagesById(parentMessage.parentId).any { it.sendingFailed }
            } else {
                false
            }

            holder.composeView.apply {
                // Only image bot replies and local uploads are drawn here; any other
                // ChatMessageState reaches the re-measure with its old content.
                when (adapterItem) {
                    is ViewImageBotReply -> setContent { ImageBotReplyContent(adapterItem, holder, bubblePosition, isSelf) }
                    is LocalUploadMessage -> setContent {
                        SkipButtonContent(adapterItem, bubblePosition, sendingFailed, holder).invoke(currentComposer, 0)
                    }
                }
            }
        } else if (holder is AdminTextViewHolder) {
            // Hard cast: a message other than ParentWithIndex at this holder's position throws
            // ClassCastException.
            val adminMessage = message as ParentWithIndex
            holder.composeView.setContent {
                ComposeDefaultContent(adminMessage, holder)
            }
        } else if (holder is ComposeMessageViewHolder) {
            if (message is ImageReplyMessage) {
                holder.composeView.setContent {
                    CardKeyFactory(message, holder)
                }
            }
        } else if (holder is ComposeCallStatusViewHolder) {
            if (message is ViewCallStatusMessage) bookingItem = message
            // Leaves the method when the message is not a ViewCallStatusMessage, so no content is
            // set and no re-measure happens.
            bookingItem ?: return
            val bubblePosition = groupPosition(index, messages.visibleMessages)
            // Unlike the other staff lookups this one needs a profile. If staffProfiles does not
            // yet hold the booking's creator, nothing is bound and the re-measure is skipped.
            val staffProfile = findStaffProfile(bookingItem.createdBy) ?: return

            holder.composeView.setContent {
                BookingContent(
                    staffProfile = staffProfile,
                    holder = holder,
                    message = bookingItem,
                    bubblePosition = bubblePosition
                )
            }
        } else if (holder is ComposeViewHolder4) {
            if (message is ViewCallStatusMessage) bookingItem = message
            bookingItem ?: return
            // Unlike the booking branch above, a missing assignedStaffId or an unknown id gives a
            // null profile and the item is still bound.
            val staffProfile = bookingItem.assignedStaffId?.let(::findStaffProfile)
            val bubblePosition = groupPosition(index, messages.visibleMessages)

            holder.composeView.setContent {
                StaffProfileContent(staffProfile, holder, bookingItem, bubblePosition).invoke(currentComposer, 0)
            }
        } else if (holder is ComposeCardViewHolder) {
            if (message is ChatMessageState) baseItem = message
            baseItem ?: return
            // May be null; the content is then bound without a profile.
            val staffProfile = findStaffProfile(baseItem.createdBy)
            val bubblePosition = groupPosition(index, messages.visibleMessages)

            when (val item = baseItem) {
                is ServerRating -> holder.composeView.setContent {
                    // isLast receives the adapter-wide isCompact flag, not whether this row is the
                    // last in the list.
                    ConfirmationItemComposable(
                        item = item,
                        staffProfile = staffProfile,
                        isLast = isCompact,
                        holder = holder,
                        bubblePosition = bubblePosition
                    )
                }
                is ServerImageMessage -> holder.composeView.setContent {
                    SurfaceLambda(item, holder, bubblePosition).invoke(currentComposer, 0)
                }
            }
        } else if (holder is SearchHandler) {
            // isSelf and bubblePosition are computed before the type check, so they are worked out
            // even for message types this branch does not draw.
            val isSelf = isSelfMessage(index)
            val bubblePosition = groupPosition(index, messages.visibleMessages)
            when (message) {
                is ServerRating -> holder.composeView.setContent { ThemedContentLambda5(message, isSelf, bubblePosition, holder).invoke(currentComposer, 0) }
                is ViewTextBotReply -> holder.composeView.setContent { ProfileSectionLambda(message, isSelf, bubblePosition, holder).invoke(currentComposer, 0) }
                is LocalChatMessage -> holder.composeView.setContent { LocalChatMessageContent(message, bubblePosition, holder) }
                is LocalTextBoxMessage -> holder.composeView.setContent { SwitchableLambda(message, bubblePosition, holder, 1).invoke(currentComposer, 0) }
                is ServerImageMessage -> holder.composeView.setContent { ImageMessageContentLambda(message, holder, bubblePosition).invoke(currentComposer, 0) }
                is LocalImageMessage -> holder.composeView.setContent { LocalImageContent(message, holder, bubblePosition, isSelf) }
                // The bot's button, drawn as chat v2 draws its button rows; its tap runs its action.
                is ButtonReplyMessage -> holder.composeView.setContent {
                    // The position is read when the button is tapped, not when bound, so it
                    // follows rows that moved since; it is RecyclerView.NO_POSITION if the holder
                    // is no longer bound.
                    PatientTheme { ChatTextButton(message.label) { holder.listener.onMessageClicked(holder.bindingAdapterPosition) } }
                }
            }
        } else if (holder is PlaceholderViewHolder) {
            if (message is PlaceholderMessage) {
                holder.composeView.setContent { PlaceholderContent(message) }
            }
        } else if (holder is ComposeViewHolder7) {
            if (message is RatingWidgetModel) {
                holder.composeView.setContent {
                    CompositeLambda(message, holder).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeViewHolder5) {
            // Computed before the type check, so it runs even when the message is not a
            // ViewSystemMessage.
            val bubblePosition = groupPosition(index, messages.visibleMessages)
            if (message is ViewSystemMessage) {
                holder.composeView.setContent {
                    ConfiguredContentLambda(message, holder, bubblePosition).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeViewHolder) {
            val isSelf = isSelfMessage(index)
            if (message is ChoiceReply2) {
                holder.composeView.setContent {
                    ContentLambda13(message, isSelf, holder).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeViewHolder8) {
            val isSelf = isSelfMessage(index)
            if (message is MultipleChoiceWidgetModel) {
                holder.composeView.setContent {
                    ChatMessageLambda(message, isSelf, holder).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposePrescriptionViewHolder) {
            val isSelf = isSelfMessage(index)
            if (message is PrescriptionWidgetModel) {
                holder.composeView.setContent {
                    PrescriptionContent(message, isSelf, holder)
                }
            }
        } else if (holder is ProfileWidgetViewHolder) {
            val isSelf = isSelfMessage(index)
            if (message is ProfileWidgetModel) {
                holder.composeView.setContent {
                    ProfileContentLambda(message, isSelf, holder).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeViewHolder3) {
            // Reads staffProfiles once here; the queue state is built at bind time, outside
            // composition, so a later profile list only shows after a rebind.
            val profiles = staffProfiles
            if (message is QueueInfoModel) {
                val queueMessage = buildQueueState(message, holder.carealotConfig, profiles)
                holder.composeView.setContent {
                    ContentRenderer2(queueMessage, holder, message).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeViewHolder6) {
            if (message is BlockMessage) {
                holder.composeView.setContent {
                    ComposeContentLambda5(holder, message).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeBookingInfoViewHolder) {
            val profiles = staffProfiles
            if (message is BookingInfoModel) {
                // Built at bind time from the holder's own carealotConfig and the current
                // profiles, then captured by the content lambda.
                val bookingMessage = message.toBookingMessage(holder.carealotConfig, profiles)
                holder.composeView.setContent {
                    ContentLambda15(bookingMessage, holder, message).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeViewHolder9) {
            val isSelf = isSelfMessage(index)
            if (message is AddressWidgetModel) {
                holder.composeView.setContent {
                    AddressContent(message, isSelf, holder)
                }
            }
        } else if (holder is ComposeContentViewHolder) {
            if (message is BlockMessage) {
                holder.composeView.setContent {
                    BlockMessageContent(message, holder)
                }
            }
        } else if (holder is ComposeViewHolder10) {
            if (message is ChatItem) {
                holder.composeView.setContent {
                    HolderComposeLambda(message, holder, 0).invoke(currentComposer, 0)
                }
            }
        } else if (holder is ComposeTypingViewHolder) {
            if (message is ViewTypingIndicator) {
                holder.composeView.setContent {
                    TypingContent(message)
                }
            }
        }

        // Re-measure the recycled compose content after binding new data
        when (val view = holder.itemView) {
            is ComposeView -> view.getChildAt(0)?.requestLayout()
        }
    }

    /**
     * index is the view type from getItemViewType, not a list position. Types 0, 2 and 11 and any
     * value not listed all get a SearchHandler.
     */
    override fun onCreateViewHolder(parent: ViewGroup, index: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself; parent is
        // still passed so layout params are taken from it.
        fun inflate(resId: Int) = LayoutInflater.from(parent.context).inflate(resId, parent, false)

        return when (index) {
            5 -> ComposeViewHolder7(inflate(R.layout.ds_item_rating_sheet), listenerBridge, analytics)

            // Content is set once here; onBindViewHolder has no branch for this holder, so the
            // empty view is the same on every rebind. The layout's root must be a ComposeView or
            // the cast throws.
            24 -> ComposeEmptyViewHolder(inflate(R.layout.item_empty_view)).apply {
                (itemView as ComposeView).setContent { EmptyViewContent() }
            }

            16 -> ViewHolderAdapter(inflate(R.layout.item_reply_widget), imageLoader, listenerBridge)

            15 -> AdminTextViewHolder(inflate(R.layout.layout_admin_text), listenerBridge)

            14 -> ComposeViewHolder3(inflate(R.layout.item_wait_screen), carealotConfig, listenerBridge, analytics)

            10 -> ComposePrescriptionViewHolder(inflate(R.layout.item_prescription_card), listenerBridge)

            3 -> ComposeCardViewHolder(inflate(R.layout.item_confirmation)!!, carealotConfig, imageLoader, listenerBridge)

            23 -> ComposeViewHolder4(inflate(R.layout.item_staff_profile), carealotConfig, imageLoader)

            // Gets a tracking lambda in place of the shared ChatActionHandler, so events from this
            // holder reach analytics directly.
            8 -> ComposeCallStatusViewHolder(inflate(R.layout.item_booking)!!, carealotConfig, imageLoader, { analytics.track(it) })

            12 -> ComposeViewHolder8(inflate(R.layout.item_multiple_data), listenerBridge)

            13 -> ProfileWidgetViewHolder(inflate(R.layout.item_registration_upload), listenerBridge)

            6 -> PlaceholderViewHolder(inflate(R.layout.item_holder))

            9 -> ComposeViewHolder(inflate(R.layout.item_reply_options), listenerBridge)

            0, 2, 11 -> SearchHandler(inflate(R.layout.item_default), imageLoader, listenerBridge)

            22 -> ComposeBookingInfoViewHolder(inflate(R.layout.item_generic)!!, carealotConfig, imageLoader, listenerBridge)

            19 -> ComposeMessageViewHolder(inflate(R.layout.item_chat), listenerBridge)

            20 -> ComposeViewHolder10(inflate(R.layout.item_migraine), listenerBridge)

            // Unlike the booking holder, this one gets both the shared handler and a tracking
            // lambda.
            17 -> ComposeViewHolder6(inflate(R.layout.layout_pager), listenerBridge, { analytics.track(it) })

            21 -> ComposeViewHolder9(inflate(R.layout.item_location), listenerBridge)

            7 -> ComposeTypingViewHolder(inflate(R.layout.item_typing))

            4 -> ComposeContentViewHolder(inflate(R.layout.ds_item_slots))

            1 -> ComposeViewHolder5(inflate(R.layout.item_message), listenerBridge)

            else -> SearchHandler(inflate(R.layout.item_default), imageLoader, listenerBridge)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Cleared so the action handler keeps no reference to a list this adapter no longer
        // serves.
        listenerBridge.recyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Stops any view animation still running on the item, so a recycled view is not reused
        // mid-animation.
        holder.itemView.clearAnimation()
    }
}
