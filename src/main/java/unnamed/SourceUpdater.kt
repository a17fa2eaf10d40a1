/*
 * Sends model.text, or an empty string when null, plus ValueHolder.DEFAULT.value to the
 * connection's update.
 */
package unnamed

class SourceUpdater(
    val model: RumConfig
) : (TextInputConnection) -> Unit {

    override fun invoke(connection: TextInputConnection) {
        connection.update(
            model.text ?: "", ValueHolder.DEFAULT.value
        )
    }
}
