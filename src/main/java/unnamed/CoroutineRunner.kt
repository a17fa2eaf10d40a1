/*
 * Runs a suspend block as a text input session for the given input target.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class CoroutineRunner {
    suspend fun run(inputTarget: InputTarget, block: suspend CoroutineScope.() -> Unit) {
        val builder = TextInputSessionCoroutine<Nothing?>(block, this)
        TextInputSession.runTextInputSession(inputTarget,null, builder)
    }
}
