/*
 * Defers work behind Function0 until invoke is called; payload is cast according to kind, so a
 * payload of the wrong type throws ClassCastException.
 */
package unnamed

import se.elnefen.network.json.api.models.Errors

/**
 * Kind 0 describes the [Errors] payload as text; any other kind runs the payload
 * callback and returns true.
 */
class ErrorDetailsSupplier(
    val kind: Int,
    val payload: kotlin.Any
) : Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any? = when (kind) {
        0 -> {
            buildString {
                val errors: Errors = this@ErrorDetailsSupplier.payload as Errors

                val list = errors.errors

                if (list.isEmpty()) {
                    append("JSON:API returned empty errors")
                } else {
                    append("JSON:API returned errors:")
                    appendLine()
                    // Every error but the last is followed by a newline, so two errors A and B
                    // give the header line, then a tab and A with a line break, then a tab and B
                    // with no trailing newline.
                    list.dropLast(1).forEach { err ->
                        append("\t$err")
                        appendLine()
                    }
                    val lastError = list.last()
                    append("\t$lastError")
                }
            }
        }
        else -> {
            (this@ErrorDetailsSupplier.payload as Function0<*>).invoke()
            true 
        }
    }
}
