/*
 * Packs four one-argument callbacks into one class, chosen by kind. Kind 0 updates a shared
 * BooleanHolder2 from a node and returns its negation. Kind 1 logs the string through LogSink.
 * Kind 2 returns target unchanged. Any other kind launches LinkClickedContinuation for the string
 * in the chat view model's scope.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlin.Unit

class MultiActionLambda(@JvmField val kind: Int, @JvmField val target: Any) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> { val item = p1 as TraversableNode
                val holder = target as BooleanHolder2
                // Once holder.value is true it stays true; otherwise it copies the node's enabled
                // flag.
                val value = if (holder.value) true else (item as ScrollableContainerNode).enabled
                holder.value = value
                !value
            }

            1 -> { val url = p1 as String
                val chatVM = target as LogSink
                chatVM.logError(url)
                Unit
            }

            2 -> { p1 as Number
                val action = target
                action
            }

            else -> { val url = p1 as String
                val holder = target as ComposeCardViewHolder
                val chatVM = holder.listener.viewModel as ChatViewModel
                CoroutineBuilders.launch(
                    scope = UiUtils.getViewModelScope(chatVM),
                    block = LinkClickedContinuation(null, chatVM, url)
                )
                Unit
            }
        }
}
