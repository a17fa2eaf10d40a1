/*
 * Pairs a list of staff profiles with one conversation as a single value.
 */
package unnamed

import se.elnefen.carealot.internal.data.models.StaffProfile

data class ChatStartupData(
    val staffProfiles: List<StaffProfile>,
    val conversation: Conversation
)
