/*
 * Sets the connection's text for entry to the config's note, or empty when the note is null.
 */
package unnamed

class NoteTextUpdater(
    private val config: RumConfig,
    private val entry: ValueHolder.Entry,
) : (TextInputConnection) -> Unit {

    override fun invoke(connection: TextInputConnection) {
        connection.setText(
            config.note.orEmpty(),
            entry,
        )
    }
}
