/*
 * Runs the transform on the current value in the given context, checks the value was not mutated,
 * and writes back only a changed result.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.withContext

class TransformAndWrite<T : Any>(
  private val dataStore: DataStoreImpl<T>,
  private val context: CoroutineContext,
  private val transform: suspend (t: T?) -> T?
) {

  suspend operator fun invoke(): T? {
    val current = dataStore.Z(true)
    val newValue = withContext(context) { transform(current.V) }

    // This runs after the transform, so it also catches mutation made by the transform; a null
    // value must pair with 0.
    check((current.V?.hashCode() ?: 0) == current.I) {
      "Data in DataStore was mutated but DataStore is only compatible with Immutable types."
    }

    // An equal result skips the write.
    if (current.V == newValue) return newValue

    dataStore.F(newValue, true)
    return newValue
  }
}
