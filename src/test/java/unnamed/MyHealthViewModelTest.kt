/*
 * Checks that MyHealthViewModel tracks one analytics event for each entry clicked and emits the
 * matching navigation event, in click order.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyHealthViewModelTest {
    @Test
    fun eachEntryIsTrackedThenOpened() = runBlocking {
        val tracked = mutableListOf<AnalyticsEvent3>()
        val viewModel = MyHealthViewModel(EventDispatcher(setOf(object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent3) { tracked += event }
            override fun onUserIdSet(userId: String) {}
        })))

        viewModel.handleAction(MyHealthViewModel.Action.VaccinationsClicked)
        viewModel.handleAction(MyHealthViewModel.Action.TimelineClicked)
        // Runs the launched work so both navigation events are queued before first() reads them.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MyHealthViewModel.NavigationEvent.NavigateToVaccinations, viewModel.navigation.first())
        // A second first() returns the timeline event, so each read takes the next queued event
        // instead of the latest.
        assertEquals(MyHealthViewModel.NavigationEvent.NavigateToTimeline, viewModel.navigation.first())
        assertEquals(listOf<AnalyticsEvent3>(MyHealthVaccinationCtaEvent.CTA_PRESSED, MyHealthRecordsPressedAttributes), tracked)
    }
}
