/*
 * Text layout callback that ignores the result; it is the default onTextLayout of the
 * AnnotatedString styledText.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult

object NoOpLayoutCallback : (TextLayoutResult) -> Unit {
    override fun invoke(layoutResult: TextLayoutResult) {
    }
}
