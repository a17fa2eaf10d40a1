/*
 * Sends two tab clicks to AnalyticsViewModel, whose tracker reports to a recording listener, and
 * drains the main looper. It then reads the two navigation events in order and checks the tracked
 * events. The referral tab opens the journal web view for its category, and the prescription tab
 * opens the prescriptions screen.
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
class AnalyticsViewModelTest {
    @Test
    fun tappedRecordTabsAreTrackedAndOpenTheirPages() = runBlocking {
        val tracked = mutableListOf<AnalyticsEvent3>()
        val viewModel = AnalyticsViewModel(MyHealthTracker(EventDispatcher(setOf(object : AnalyticsListener {
            override fun onEvent(event: AnalyticsEvent3) { tracked += event }
            override fun onUserIdSet(userId: String) {}
        }))))

        viewModel.onAction(AnalyticsViewModel.ClickEvent.ReferralClicked)
        viewModel.onAction(AnalyticsViewModel.ClickEvent.PrescriptionClicked)
        // Idling the main looper lets both clicks emit their events before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.Referral),
            viewModel.events.first(),
        )
        assertEquals(AnalyticsViewModel.NavigationEvent.NavigateToMyPrescriptions, viewModel.events.first())
        // The referral click is tracked as MyHealthRecordsPressed.
        assertEquals(listOf(CareEvent.MyHealthRecordsPressed, CareEvent.MyHealthPrescriptionClicked), tracked)
    }
}
