/*
 * Holds shared lambdas: a semantics block that does nothing, and a cast to BaseMessage.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object ResultMapper {
    val unitMapper: (SemanticsPropertyReceiver) -> Unit = {}

    val castMapper: (ChatMessageState) -> BaseMessage = { it as BaseMessage }
}
