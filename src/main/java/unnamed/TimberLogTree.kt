/*
 * Forwards each Timber log call to the logger's sink, along with merged attributes and a copy of
 * the logger's tags.
 */
package unnamed

import java.util.HashSet
import java.util.LinkedHashMap

internal class TimberLogTree(private val logger: LoggerConfig) : Timber.Tree() {

    override fun log(priority: Int, message: String, t: Throwable?) {
        val attributes = currentAttributes()
        // Per-call attributes are added last so they win over the logger's own
        val logAttributes = LinkedHashMap<String, Any?>().apply {
            putAll(logger.attributes)
            putAll(attributes)
        }

        val tags = HashSet(logger.tags)
        logger.sink.log(
            priority,
            message,
            t,
            logAttributes,
            tags,
            null
        )
    }

    init {
        // This runs at construction and changes the shared LoggerConfig, so every later tag copy
        // includes this tag.
        logger.tags.add("android:timber")
    }
}
