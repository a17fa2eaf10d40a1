package unnamed

import androidx.compose.runtime.State

/**
 * Holds a state of a pair, a list and a text, null until it is set: MergedSupplier reads the list
 * and DeferredValue the text.
 */
class PairStateHolder(@JvmField val pairState: State<Pair<List<*>?, String?>?>)
