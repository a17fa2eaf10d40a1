package unnamed

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import java.io.IOException

class CallbackLambda constructor(
    val kind: Int,
    val target: Any?
) : LambdaBase<Any?>(arity = 1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The IOException is only recorded in the flag, never rethrown.
                val it = p1 as IOException
                (target as PendingFlag).flag = true
                return Unit
            }
            1 -> {
                val backEvent = p1 as BackEvent2
                val outerClass = target as BackHandler
                var topCallback = outerClass.cachedCallback

                // A cached callback takes priority. Otherwise the list is walked from the end and
                // the last enabled callback is chosen.
                if (topCallback == null) {
                    val pos = outerClass.callbacks.listIterator(outerClass.callbacks.size)

                    // When the iterator runs out, candidate stays null and the loop ends, so the
                    // event is dropped if nothing is enabled.
                    while (true) {
                        var candidate: BackCallback? = null

                        if (pos.hasPrevious()) {
                            candidate = pos.previous()
                            if (!candidate.isEnabled) continue
                        }

                        topCallback = candidate
                        break
                    }
                }

                if (topCallback != null) {
                    topCallback.dispatchBackEvent(backEvent)
                }
                return Unit
            }
            2 -> {
                val newText = p1 as AnnotatedString
                val outerClass = target as TextAnnotatedStringNode
                val state = outerClass.textSubstitution

                if (state != null) {
                    // Equal text leaves the cache untouched, but the node is still invalidated
                    // below.
                    if (newText != state.substitution) {
                        state.substitution = newText

                        val paragraphCache = state.layoutCache
                        if (paragraphCache != null) {
                            val integratedStyle = outerClass.style
                            val fontResolver = outerClass.fontFamilyResolver
                            val overflowState = outerClass.overflow
                            val softWrap = outerClass.softWrap
                            val maxLines = outerClass.maxLines
                            val minLines = outerClass.minLines
                            val placeholders = outerClass.placeholders
                            paragraphCache.text = newText
                            paragraphCache.style = integratedStyle
                            paragraphCache.fallback = fontResolver
                            paragraphCache.overflow = overflowState
                            paragraphCache.softWrap = softWrap
                            paragraphCache.maxLines = maxLines
                            paragraphCache.minLines = minLines
                            paragraphCache.placeholders = placeholders
                            // Clears the cached layout and paragraph so the next measure rebuilds
                            // them. -1 marks the width and height as unknown.
                            paragraphCache.cachedLayout = null
                            paragraphCache.cachedParagraph = null
                            paragraphCache.cachedWidth = -1
                            paragraphCache.cachedHeight = -1
                        }
                    }
                } else {
                    val authoritativeTextValue = outerClass.text
                    // Keeps the node's own text next to the substitution so both stay available.
                    val freshState = TextAnnotatedStringNode.TextSubstitutionValue(authoritativeTextValue, newText)
                    val fallback = TextLayoutCache(
                        /* text = */ newText,
                        /* style = */ outerClass.style,
                        /* fallback = */ outerClass.fontFamilyResolver,
                        /* overflow = */ outerClass.overflow,
                        /* softWrap = */ outerClass.softWrap,
                        /* maxLines = */ outerClass.maxLines,
                        /* minLines = */ outerClass.minLines,
                        /* placeholders = */ outerClass.placeholders
                    )

                    // The new cache gets the density of the node's main layout cache before its
                    // first use.
                    fallback.updateDensity(outerClass.layoutCache.density)
                    freshState.layoutCache = fallback

                    outerClass.textSubstitution = freshState
                }
                outerClass.invalidateForTranslate()
                // Reports true on every path of this branch.
                return true
            }
            else -> {
                // Any kind other than 0 to 2 treats the argument as a search query.
                val text = p1 as String
                (target as SearchHandler).listener.onQuery(text)
                return Unit
            }
        }
    }
}
