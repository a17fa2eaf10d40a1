package unnamed

import kotlin.Unit

/**
 * Wraps each copied string in a ChatEvent2.CopyClick before handing it to the callback.
 */
class StringEventMapper(private val callback: (ChatEvent2.CopyClick) -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        callback(ChatEvent2.CopyClick(it))
    }
}
