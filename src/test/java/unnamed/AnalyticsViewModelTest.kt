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
    fun tappedRecordTabsOpenTheirPages() = runBlocking {
        val viewModel = AnalyticsViewModel(object : StageListener {
            override fun trackOpen() {}
            override fun trackStart() {}
            override fun trackSkip() {}
            override fun trackError() {}
            override fun trackCancel() {}
            override fun trackClose() {}
        })

        viewModel.onAction(AnalyticsViewModel.ClickEvent.ReferralClicked)
        viewModel.onAction(AnalyticsViewModel.ClickEvent.PrescriptionClicked)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            AnalyticsViewModel.NavigationEvent.NavigateToWebView(JournalCategory.Referral),
            viewModel.events.first(),
        )
        assertEquals(AnalyticsViewModel.NavigationEvent.NavigateToMyPrescriptions, viewModel.events.first())
    }
}
