/*
 * Treats each emission as a pair of a profile id and a number and looks up the profile. It then
 * posts a ProfileInput message with the profile's last name, name and the number to the current
 * conversation. An unknown id only logs a debug line.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import se.elnefen.carealot.internal.data.models.ProfileEntity

/** Posts the profile that was added, given its id and a number, to the conversation. */
class ProfileAddedCollector<T>(@JvmField val field: ChatV2ViewModel) : FlowCollector<T> {
    suspend fun emitPair(pair: Pair<String, Int>): Any? {
        val id = pair.first
        val profile: ProfileEntity? = field.findProfile(id)
        if (profile != null) {
            field.postMessage(
                OutgoingMessage.ProfileInput(
                    field.conversationId,
                    profile.lastName,
                    profile.name,
                    pair.second
                )
            )
        } else {
            CommonUtils.logDebug("Failed to find the profile that was added")
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(p0: T) {
        emitPair(p0 as Pair<String, Int>)
    }
}
