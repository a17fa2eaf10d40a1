/*
 * Holds a medicine together with an integer parentId.
 */
package unnamed

import se.elnefen.carealot.internal.data.service.chat.Medicine

data class PrescriptionResponseData(
    val parentId: Int,
    val medicine: Medicine,
)
