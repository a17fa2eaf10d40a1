package unnamed

import androidx.compose.runtime.Composer

object ComposeNodeHelpers {
    /**
     * Remembers [hash] in the current slot and applies [block] with [value] to the current node;
     * callers check first that the node is new or the remembered hash differs.
     */
    @JvmStatic
    fun <T> updateKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
