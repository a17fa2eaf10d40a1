/*
 * Turns a provided value into a state holder and reuses the previous holder when its kind and
 * contents still match. Optional values get a mutable Compose state, transformed values a
 * transform holder, and the rest a fixed value holder.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal abstract class StateResolver<T>(
    fn: () -> T
) : Resolver2<T>(fn) {
    // Reuses the previous holder when it still fits the provided value, otherwise builds a new one.
    override fun resolve(kv: ProvidedValue<T>, kc: ResolvedState<T>?): ResolvedState<T> {
        // Dynamic holders are updated in place; fixed holders need an equal value, and transform
        // holders need the identical transform.
        val reused: ResolvedState<T>? = when (kc) {
            is DynamicValueHolder -> if (kv.optional) kc.also { it.state.value = kv.evaluate() } else null
            is ValueHolder -> if ((kv.isDirect || kv.value != null) && !kv.optional && kv.evaluate() == kc.value) kc else null
            is TransformHolder -> if (kv.transform === kc.transform) kc else null
            else -> null
        }
        return reused ?: when {
            kv.optional -> DynamicValueHolder(
                kv.delegate ?: kv.run {
                    mutableStateOf(value, binding ?: structuralEqualityPolicy())
                }
            )
            else -> kv.transform?.let(::TransformHolder) ?: kv.delegate?.let(::DynamicValueHolder) ?:
            ValueHolder(kv.evaluate())
        }
    }
}
