package unnamed

import kotlin.Unit

class EmailStateUpdater(val emailState: MutableState<TextFieldValue>) :
    (TextFieldValue) -> Unit {
    /**
     * Replaces the whole field value, including the selection, on each change.
     */
    override fun invoke(newEmail: TextFieldValue) {
        emailState.value = newEmail
    }
}
