package unnamed

import kotlin.Unit

/**
 * Wraps each copied string in a ChatEvent.CopyClick before handing it to the callback.
 */
class StringEventMapper(private val callback: (ChatEvent.CopyClick) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        callback(ChatEvent.CopyClick(it))
    }
}
