package unnamed

class NameSubmitAction(
    val code: NameForm.Names,
    val callback: (NameForm.Names) -> Unit,
    val firstName: ObservableState<String>,
    val lastName: ObservableState<String>
) : LambdaBase<Any?>(arity = 0), Function0<Any?> {
    override fun invoke(): Any? {
        // Reads both fields when invoked, so the callback gets current values, not those at
        // construction.
        val firstNameField = firstName.value
        val lastNameField = lastName.value

        val result = NameForm.Names(firstNameField, lastNameField)
        callback.invoke(result)
        return Unit
    }
}
