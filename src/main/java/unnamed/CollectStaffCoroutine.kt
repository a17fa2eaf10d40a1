/*
 * Maps each stored staff profile through StaffProfile.toModel and emits them to the collector as
 * one list.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.models.StaffProfile

suspend fun StaffProfileRepository.collectStaff(
    flowCollector: FlowCollector<List<StaffOnboardingItem>>
) = flowCollector.emit(profiles.values.map { StaffProfile.toModel(it) })
