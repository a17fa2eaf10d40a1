package unnamed

import unnamed.Supplement.FirstLastSupplement

class SupplementConsumer(
    val action: (FirstLastSupplement, String, String) -> Unit,
    val item: EditableAddChildItem,
) : (FirstLastSupplement) -> Unit {
    override fun invoke(supplement: FirstLastSupplement) {
        // A null patient id or personal number reaches action as an empty string.
        action(supplement, item.patientId.orEmpty(), item.personalNumber.orEmpty())
    }
}
