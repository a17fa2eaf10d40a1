/*
 * A single shared lambda that returns a ChatMessage's key.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ValueExtractor(arity: Int) : Lambda<Any?>(arity), (ChatMessage) -> Any? {
    override fun invoke(fu: ChatMessage): Any? = fu.key

    companion object {
        @JvmField
        val INSTANCE = ValueExtractor(1)
    }
}
