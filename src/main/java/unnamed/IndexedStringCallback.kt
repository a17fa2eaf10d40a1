/*
 * Passes each text to callback along with the index fixed at construction.
 */
package unnamed

import kotlin.Unit

class IndexedStringCallback(
    private val callback: (Int, String) -> Unit,
    private val index: Int
) : Function1<String, Unit> {
    override fun invoke(text: String) =
        callback(index, text)
}
