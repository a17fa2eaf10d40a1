/*
 * Runs one of several small deferred tasks, chosen by id, on a single stored argument. Each branch
 * casts arg to the type it expects and either returns a value (a comparison result or a message
 * string) or launches work in a view model's scope and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import android.view.Window
import androidx.compose.ui.text.TextLayoutResult
import androidx.lifecycle.viewModelScope
import java.io.File
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch

/* synthetic lambda */
public class DeferredAction(private val id: Int, private val arg: Any) : Lambda<Any?>(0), Function0<Any?> {
    public override fun invoke(): Any? {
        // An arg whose type does not match its id throws ClassCastException. Any id not listed
        // below falls through to the last branch.
        when (id) {
            3 -> {
                val cvh = arg as ComposeViewHolder10
                val recyclerView = cvh.listener
                val adapterPosition = cvh.bindingAdapterPosition
                // Looks up the message at the holder's current adapter position. Only ChatItem
                // entries trigger the attachment click.
                val messageItem = recyclerView.messages.getMessage(adapterPosition)
                when (messageItem) {
                    is ChatItem -> {
                        val chatViewModel = recyclerView.core
                        // The attachment click suspends, so it runs in viewModelScope and is
                        // cancelled when the view model is cleared.
                        chatViewModel.viewModelScope.launch {
                            chatViewModel.attachmentClickCoroutine(messageItem)
                        }
                    }

                    else -> {
                        /* Do nothing */
                    }
                }
                return Unit
            }
            2 -> {
                val state = arg as SelectionOverlayState
                // True when the overlay's current text equals the text of the last layout result.
                return state.currentText == (state.layoutState.value as TextLayoutResult?)?.layoutInput?.text
            }

            1 -> return "Starting jankStats for window " + (arg as Window)
            0 -> {
                val format = String.format(
                    Locale.US, "Unable to move files; source directory does not exist: %s",
                    (arg as File).getPath()
                )
                // The message is built with the US locale, so its formatting does not depend on
                // the device locale.
                return format
            }

            else -> {
                val cvh = arg as ComposeViewHolder3
                val vm = cvh.listener.core
                // Fetching postponed times runs in the view model's scope, and this call returns
                // before the fetch completes.
                vm.viewModelScope.launch { vm.onFetchPostponedTimes() }
                return Unit
            }
        }
    }
}
