/*
 * Publishes a fresh list of copied profiles to profilesState, so observers receive a new list
 * value.
 */
package unnamed

import se.elnefen.carealot.internal.data.models.StaffProfile

internal fun StaffProfileRepository.pushStaffChanges() {
    profilesState.value = profiles.toList().map { it.copy() }
}
