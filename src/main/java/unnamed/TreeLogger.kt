/*
 * Forwards each log call unchanged to every tree in the set.
 */
package unnamed

internal class TreeLogger(private val trees: Set<Tree>) : LogSink {
    override fun log(level: Int, message: String, exception: Throwable?) {
        trees.forEach { it.log(level, message = message, exception = exception) }
    }
}
