/*
 * Wraps a bound reference that takes a list and passes it to the receiver's `saveSelectedImages`.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class ListUpdateReference(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<List<*>, Unit> {
    /**
     * The receiver must be an ImageSelectionModel, or the cast throws.
     */
    override operator fun invoke(item: List<*>) {
        (receiver as ImageSelectionModel).saveSelectedImages(item)
    }
}
