/*
 * Turns each navigation event from the chat view model's flow into a UI action on the fragment: a
 * file download, a dialog or viewer shown through chatContainer, a new activity, the in-fragment
 * web view, or an outgoing chat message. observe suspends while the flow is collected and hands
 * every event to one private collector, which branches on the event's type. Branches calling
 * requireContext, requireArguments or requireActivity throw if the fragment is not attached when
 * the event arrives.
 */
package unnamed

import android.app.DownloadManager
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import unnamed.ChatNavigationEvent.*

class ChatUiStateObserver(private val chatFragment: ChatFragment) {

    // Runs each branch against the fragment through `with`, so unqualified names such as
    // chatContainer, featureFlags and conversationId resolve to the fragment's members.
    private class ChatEventCollector(private val chatFragment: ChatFragment) :
        FlowCollector<ChatNavigationEvent> {
        @Suppress("NestedBlockDepth")
        override suspend fun emit(value: ChatNavigationEvent) {
            with(chatFragment) {
                when (value) {
                    is NavigateToFileDownload -> {
                        // With no attached activity the download event is dropped. The download
                        // runs in viewModelScope, so it is tied to the view model's lifetime
                        // rather than to this collector's coroutine.
                        activity?.let {
                            chatViewModel.viewModelScope.launch {
                                downloadFileAndThen(it, value) { file ->
                                    showToast(
                                        "File downloaded at: ${file.path}",
                                        Toast.LENGTH_LONG
                                    )
                                    // Runs only after the download reports the file. The type
                                    // passed on is derived from the event's file name, not from
                                    // the saved file's path.
                                    openDownloadedFile(
                                        file,
                                        value.fileName.asDownloadableFileType()
                                    )
                                }
                            }
                        }
                    }

                    is NavigateToImageGallery -> {
                        chatContainer.showImageViewer(value.imageKey, value.images)
                    }

                    is NavigateToConversation -> {
                        chatContainer.startConversation(value.index, value.conversationId)
                    }

                    is NavigateToFilteredConversations ->
                        chatContainer.showCreateBookingDialog(
                            value.index,
                            value.title,
                            value.filter,
                        )

                    is NavigateToDownloads -> {
                        // Opens the system's downloads screen, where the user can find files saved
                        // by the download branch.
                        requireContext().startActivity(Intent(DownloadManager.ACTION_VIEW_DOWNLOADS))
                    }

                    is NavigateToStaffProfile ->
                        chatContainer.showWidgetDialog(value.widgetId)

                    is NavigateToMessageItem -> {
                        // Pairs the event's index with the fragment's own conversationId, since
                        // the event carries no conversation of its own.
                        featureFlags.dispatchEvent(
                            ChatEvent.OnNewProfileRequested(value.index, conversationId)
                        )
                    }

                    is NavigateToConversationInfo -> {
                        featureFlags.callIntent.let {
                            // Copies featureFlags.callIntent so the shared intent is not changed.
                            // The custom-theme flag comes from the fragment's arguments and
                            // defaults to false when that argument is absent.
                            val intent = Intent(it).apply {
                                // The flags are added to the ones already present on the copied intent
                                flags = flags or (Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                putExtra("conversation_id", value.conversationId)
                                putExtra("is_new_call", false)
                                putExtra(
                                    "use_custom_theme",
                                    requireArguments().getBoolean("use_custom_theme", false)
                                )
                            }
                            startActivity(intent)
                        }
                    }

                    is NavigateToConversationDetail -> {
                        // Builds the same intent as the conversation-info branch, except that
                        // is_new_call is true and enforceNewTaskRules runs on the activity before
                        // the launch.
                        featureFlags.callIntent.let {
                            val intent = Intent(it).apply {
                                // The flags are added to the ones already present on the copied intent
                                flags = flags or (Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_SINGLE_TOP)
                                putExtra("conversation_id", value.conversationId)
                                putExtra("is_new_call", true)
                                putExtra(
                                    "use_custom_theme",
                                    requireArguments().getBoolean("use_custom_theme", false)
                                )
                            }
                            enforceNewTaskRules(requireActivity())
                            startActivity(intent)
                        }
                    }

                    is Close -> {
                        // Closing is handed to featureFlags together with the event's payload
                        // rather than being handled by the fragment.
                        featureFlags.dispatchEvent(ChatEvent.OnChatCloseRequested(value.event))
                    }

                    is NavigateToRedirectWebView -> {
                        // The chrome client and the JavaScript bridge are set before loadUrl, so
                        // the loaded page can use file choosing and the bridge. They are set again
                        // each time this event arrives.
                        val webView = bindings.webView.also { webView ->
                            webView.webChromeClient = FileChooserChromeClient(chatFragment)
                            webView.addJavascriptInterface(
                                ConversationBridge(chatFragment),
                                "CarealotSDKAndroid"
                            )
                        }
                        webView.loadUrl(value.url)
                        // The web view is shown only after loading has started.
                        webView.visibility = View.VISIBLE
                    }

                    is WriteMessage -> {
                        // Sends the message through the view model instead of only navigating.
                        chatViewModel.sendChatMessage(value.message)
                    }

                    is NavigateToQueueTypeDescription -> chatContainer.showQueueDialog(value.queueType)
                    is NavigateToEditBooking -> chatContainer.showEditBookingDialog(
                        value.booking.bookingId,
                        conversationId
                    )
                }
            }
        }
    }

    // Suspends until the flow completes or the calling coroutine is cancelled. Each call builds a
    // new collector for the same fragment.
    suspend fun observe() {
        with(chatFragment.chatViewModel) {
            errorEventsFlow.collect(ChatEventCollector(chatFragment))
        }
    }
}
