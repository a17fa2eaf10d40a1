package unnamed

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.EntryPoints
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.time.ZonedDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The urgent care edit screen as the home overview's edit tap on an urgent care booking opens it:
 * the main activity's navigator shows its host fragment with the booking and its conversation, and
 * the fragment draws the screen over the view model the graph gives it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class UrgentCareEditScreenTest : StartedAppTest() {
    @Test
    fun theOverviewsEditTapOpensTheScreenInItsHost() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        // The home overview, as the home tab opens it.
        (EntryPoints.get(activity, NavigatorEntryPoint::class.java).navigator() as AppNavigator2).openScreen(null, true)
        AppHost.settle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.main_content) as SignatureFragment
        val booking = DisplayItem.BookingItem(
            "b-1", "c-1", null, null, "Mon 3 Dec", UiText.PlainText("Today"), UiText.PlainText("10:00–10:30"), true, true,
            false, false, false, BookingType.CONVERSATIONAL, null, null, null, null, null, ZonedDateTime.now(),
        )
        ViewModelProvider(home)[DoktorOverviewViewModel::class.java]
            .handleAction(DoktorOverviewViewModel.Action.UrgentCareEditClicked(booking))
        AppHost.settle()

        val host = activity.supportFragmentManager.fragments.filterIsInstance<BookingFragment2>().single()
        assertEquals(UrgentCareEditViewModel.Parameters("b-1", "c-1"), host.requireArguments().getParcelable<UrgentCareEditViewModel.Parameters>("params"))
        assertTrue(AppHost.visibleTexts(host.requireView()).contains("Visit at the clinic"))
    }
}
