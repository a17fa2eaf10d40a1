/*
 * Casts each emission to ChatStartupData, stores its staff profiles on the view model, and
 * launches ChatInitializer for its conversation in the view model scope.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import se.elnefen.carealot.internal.data.models.StaffProfile

/** Stores the staff profiles and starts the chat of the received conversation. */
internal class ConversationDataCollector<T>(@JvmField val field: ChatV2ViewModel) : FlowCollector<T> {
    override suspend fun emit(p0: T) {
        val p0 = p0 as ChatStartupData
        val staffProfiles: List<StaffProfile> = p0.staffProfiles
        field.staffProfiles = staffProfiles
        // emit returns without waiting for initialization to finish.
        field.viewModelScope.launch { ChatInitializer(field, p0.conversation).initialize() }
    }
}
