/*
 * When invoked with a connection, sets its text for targetField to owner's text, or to empty text
 * when that is null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class PendingValueAction(
    val owner: RumConfig,
    val targetField: ValueHolder,
) : Lambda<Unit>(1), Function1<TextInputConnection, Unit> {
    override fun invoke(connection: TextInputConnection) {
        connection.setText(owner.text ?: "", targetField)
    }
}
