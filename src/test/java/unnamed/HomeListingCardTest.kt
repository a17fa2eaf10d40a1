package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The home's listing card (OnListingClicked, NavigateToListing) opens the listing offer, whichever
 * of the overview's two collectors (the home fragment's, the screen's) takes the event.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class HomeListingCardTest : StartedAppTest() {
    @Test
    fun theListingCardOpensTheListingOffer() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        activity.binding.bottomNavigation.findViewById<View>(R.id.navigation_home).performClick()
        AppHost.settle()
        val home = activity.supportFragmentManager.findFragmentById(R.id.main_content) as SignatureFragment
        val opened = mutableListOf<Class<*>>()
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) { opened += f.javaClass }
        }, false)

        home.viewModel.handleAction(DoktorOverviewViewModel.Action.OnListingClicked)
        AppHost.settleUntil { ListingFragment::class.java in opened }

        // The new enlist flow is off by default: the offer is the listing fragment.
        assertTrue(opened.toString(), ListingFragment::class.java in opened)
    }
}
