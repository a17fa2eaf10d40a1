/*
 * Picks one of four conversions by kind and casts both the argument and source to the types that
 * branch expects, so a mismatched pairing throws ClassCastException.
 */
package unnamed

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlinx.coroutines.CoroutineScope

import se.elnefen.clinic.models.LocalTimeInterval

class DispatchLambda2(
    val kind: Int,
    val source: Any,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Every kind other than 0, 1 and 2 falls through to the semantics branch, so an unknown
        // kind is handled like the last case.
        when (kind) {
            0 -> {
                val scope = value as CoroutineScope
                val backgroundScope = ScopedDispatchLambda(0, scope)
                val effectSource = source as EffectSource
                return ScopedEffect(effectSource, backgroundScope)
            }
            1 -> {
                val interval = value as LocalTimeInterval
                return (source as IntervalFormatter).format(interval)
            }
            2 -> {
                val data = value as Map<*, *>
                return ResolvedValues(source as ValueResolver, data)
            }
            else -> {
                val receiver = value as SemanticsPropertyReceiver
                val binding = source as SemanticsData
                SemanticsBinder.bind(receiver, binding)
                // This branch works only by side effect, so Unit is returned.
                return Unit
            }
        }
    }
}
