package unnamed

class PendingValueAction(
    val owner: RumConfig,
    val targetField: ValueHolder,
) : LambdaBase<Unit>(1), Function1<TextInputConnection, Unit> {
    override fun invoke(connection: TextInputConnection) {
        // A null text is sent as "", so the connection never receives null.
        connection.setText(owner.text ?: "", targetField)
    }
}
