package unnamed

import java.io.PrintWriter
import java.io.StringWriter

/**
 * Adds [exception] to the exceptions suppressed by this throwable,
 * unless it is this same throwable.
 */
public fun Throwable.addSuppressedSafely(exception: Throwable): Unit {
    // Throwable.addSuppressed throws IllegalArgumentException when a throwable suppresses itself;
    // returning here avoids that.
    if (this === exception) return
    addSuppressed(exception)
}

/**
 * Returns the description of this throwable with its stack trace,
 * as written by [Throwable.printStackTrace].
 */
public fun Throwable.stackTraceToString(): String {
    return StringWriter().also {
        val writer = PrintWriter(it)
        printStackTrace(writer)
        // Flushing pushes the printed text into the StringWriter before toString reads it.
        writer.flush()
    }.toString()
}
