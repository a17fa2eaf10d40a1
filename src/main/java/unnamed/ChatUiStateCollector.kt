/*
 * Drives the chat input field from a flow of TextInputState: each emission either waits for the
 * chat to load, resets a disabled field, or sets up normal typing, after which a bot state
 * overrides the send action, icon, hint, watcher and text. Emissions repeat, so each watcher swap
 * removes both watchers before adding one, leaving at most one of the pair attached.
 */
package unnamed

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.FlowCollector

internal class ChatUiStateCollector(
    private val viewModel: ChatViewModel,
    private val fragment: ChatFragment
) {
    suspend fun collectTextInput() {
        viewModel.textInputStateFlow.collect(Collector(fragment))
    }

    class Collector(private val fragment: ChatFragment) : FlowCollector<TextInputState> {
        override suspend fun emit(value: TextInputState) {
            // Nothing is touched until the chat has loaded, not even the disabled state.
            if (!value.isChatLoaded) return
            if (!value.isEnabled) {
                fragment.prepareInputField()
                return
            }

            fragment.enableInput()

            val binding = fragment.bindings
            fragment.updateSendButton(true)
            val inputView = binding.inputLayout.editText

            val textViewWatcher = fragment.textWatcher
            val inputWatcher = fragment.inputWatcher

            inputView?.let { view ->
                view.hint = view.resources.getString(R.string.chat_view_message)

                // Default send action; the bot branch below replaces it with sendLong.
                fragment.onSendClick = fragment::sendMessage

                view.removeTextChangedListener(inputWatcher)
                view.removeTextChangedListener(textViewWatcher)
                view.addTextChangedListener(textViewWatcher)
            }

            if (value.isBot) {
                fragment.enableInput()

                fragment.bindings.run {
                    button.setImageDrawable(
                        ContextCompat.getDrawable(fragment.requireContext(), R.drawable.chat_send_long)
                    )
                    chatInputContainer.visibility = View.VISIBLE
                    fragment.onSendClick = fragment::sendLong
                }
                val inputView = binding.inputLayout.editText
                inputView?.let { view ->
                    view.hint = value.placeholder ?: view.resources.getString(R.string.chat_view_message)
                    view.removeTextChangedListener(textViewWatcher)
                    view.removeTextChangedListener(inputWatcher)
                    view.addTextChangedListener(inputWatcher)
                    view.requestFocus()
                    // Prefilled text puts the cursor at its end; a null text leaves the field's
                    // current content as it is.
                    value.text?.let {
                        view.setText(it)
                        view.setSelection(it.length)
                    }
                    // The soft keyboard is shown only when the view model allows it, and
                    // SHOW_IMPLICIT marks the request as not made directly by the user.
                    if (fragment.chatViewModel.keyboardEnabled) {
                        val inputMethodManager =
                            ContextCompat.getSystemService(view.context, InputMethodManager::class.java)
                        inputMethodManager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }
}
