/*
 * Immutable form state with optional identifiers, a loading flag, a validation error and a
 * supplement.
 */
package unnamed

import unnamed.Supplement.FirstLastSupplement

data class EditableAddChildItem(
    val patientId: String? = null,
    val personalNumber: String? = null,
    val loading: Boolean = false,
    val error: ValidationError? = null,
    val supplement: FirstLastSupplement? = null,
)
