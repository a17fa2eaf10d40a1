/*
 * Text layout callback that ignores the result; it is the default onTextLayout of the String
 * styledText.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object NoOpResultHandler : Function1<TextLayoutResult, Unit> {
    override fun invoke(layoutResult: TextLayoutResult) {
    }
}
