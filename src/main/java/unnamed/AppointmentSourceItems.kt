package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import se.elnefen.booking.models.AppointmentSource

/**
 * The urgent care clinic list that AppointmentSourceSelector lays out: one clinic card
 * (ItemComposable) per clinic of the state, keyed by the clinic entry's key.
 */
class AppointmentSourceItems(
    private val viewModel: UrgentCareState,
    private val onSelected: (String, String, AppointmentSource) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        val appointments = viewModel.appointments
        val item = ItemComposable(onSelected, appointments)
        scope.items(count = appointments.size, key = { appointments[it].key }) { index ->
            item.invoke(this, index, currentComposer, 0)
        }
    }

    companion object {
        /** The gap between the clinic cards, the theme's vertical spacing in dp. */
        @JvmStatic
        fun spacedBy(space: Float): Arrangement.Vertical = Arrangement.spacedBy(space.dp)
    }
}
