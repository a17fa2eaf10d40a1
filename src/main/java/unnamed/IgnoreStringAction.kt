/*
 * A string callback that accepts any string and does nothing with it.
 */
package unnamed

object IgnoreStringAction : Function1<String, Unit> {

    override fun invoke(it: String) {}
}
