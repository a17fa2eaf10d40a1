package unnamed

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The My clinic tab's start listing offer (drawn for an unlisted patient with a clinic near): its
 * view model comes from the tab's fragment, as the offer screen takes it, and reads the listing
 * parameters the navigator handed the tab. With no listing to offer it closes back to My clinic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class MyClinicListingOfferTest : StartedAppTest() {
    @Test
    fun theTabsOfferStartsOnTheTabsListingParameters() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        (activity.appNavigator as AppNavigator2).openMyClinic()
        AppHost.settle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_content) as MyClinicFragment

        val viewModel = ViewModelProvider(fragment)[StartListingViewModel::class.java]
        val effects = mutableListOf<NavigationEvent3>()
        fragment.lifecycleScope.launch { effects += viewModel.effectFlow.first() }
        AppHost.settleUntil { effects.isNotEmpty() }

        assertEquals(listOf(NavigationEvent3.CloseListing(ListingOrigin.MyClinic, null)), effects)
    }
}
