/*
 * Adapts a bound function reference into a one-argument function that passes the list to
 * ChatFragment.updateItems on its receiver.
 */
package unnamed

class ReceiverFunctionAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceBase(arity, receiver, owner, name, signature, flags), Function1<List<Any?>, Unit> {

    override fun invoke(p0: List<Any?>) {
        ChatFragment.updateItems(receiver as ChatFragment, p0)
    }
}
