/*
 * Writer that accepts nothing: every write returns false.
 */
package unnamed

internal class NoOpWriter<T> : LogWriter<T> {

    // region Writer

    override fun write(writer: ItemFilter, element: T): Boolean = false

    // endregion
}
