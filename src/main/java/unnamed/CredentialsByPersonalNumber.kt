/*
 * Emits into this collector the first Result that the clinic repository's getByName flow yields
 * for the given personal number.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

suspend fun FlowCollector<Result<Clinic>>.credentialsByPersonalNumber(
    logic: AddChildrenLogic,
    personalNumber: String
) {
    emit(logic.clinicRepository.getByName(personalNumber).first())
}
