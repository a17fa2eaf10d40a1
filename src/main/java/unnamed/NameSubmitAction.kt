/*
 * On invocation, reads the first and last name from the two State holders, wraps them in a
 * FirstLastSupplement and passes it to the callback.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.State
import unnamed.Supplement.FirstLastSupplement

class NameSubmitAction(
    val code: FirstLastSupplement,
    val callback: (FirstLastSupplement) -> Unit,
    val firstName: State<String>,
    val lastName: State<String>
) : Lambda<Any?>(arity = 0), Function0<Any?> {
    override fun invoke(): Any? {
        // Values are read at call time, so the latest state is used.
        val firstNameField = firstName.value
        val lastNameField = lastName.value

        val result = FirstLastSupplement(firstNameField, lastNameField)
        callback.invoke(result)
        return Unit
    }
}
