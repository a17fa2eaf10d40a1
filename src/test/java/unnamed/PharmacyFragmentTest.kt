package unnamed

import android.widget.ImageButton
import androidx.fragment.app.Fragment
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * My prescriptions in the started app: My health's event opens the pharmacy screen, whose web view
 * loads the configured pharmacy URL under the pharmacy title, and the toolbar's back leaves it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PharmacyFragmentTest : StartedAppTest() {
    /** Starts the app and opens My prescriptions as My health's event does. */
    private fun openPharmacy(): Pair<DoktorMainActivity, PharmacyFragment> {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        runBlocking { ViewEventCollector(activity.appNavigator as AppNavigator2).emit(MyHealthViewModel.NavigationEvent.NavigateToMyPrescriptions) }
        AppHost.settle()
        return activity to activity.supportFragmentManager.findFragmentById(R.id.main_content) as PharmacyFragment
    }

    @Test
    fun myPrescriptionsLoadsThePharmacyPage() {
        val (activity, fragment) = openPharmacy()
        assertEquals(AppComponent.API_BASE_URL, shadowOf(fragment.binding.webView).lastLoadedUrl)
        assertEquals(activity.getString(R.string.common_vaccinations_pharmacy_preview), fragment.binding.toolbar.title)

        // The toolbar's back leaves the pharmacy screen.
        val toolbar = fragment.binding.toolbar
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.filterIsInstance<ImageButton>().single().performClick()
        AppHost.settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) !is PharmacyFragment)
    }

    /** Back from a screen opened over it, the pharmacy screen's pull to refresh stops once the page has loaded again. */
    @Test
    fun refreshStopsAfterComingBackToThePharmacy() {
        val (activity, fragment) = openPharmacy()
        (activity.appNavigator as AppNavigator2).replaceFragment(Fragment())
        AppHost.settle()
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.settle()
        assertSame(fragment, activity.supportFragmentManager.findFragmentById(R.id.main_content))

        // A pull to refresh reloads the page; its load ends the refresh.
        fragment.binding.swipeRefreshLayout.isRefreshing = true
        val webView = fragment.binding.webView
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        assertFalse(fragment.binding.swipeRefreshLayout.isRefreshing)
    }

    /** A download from the pharmacy page that no installed app can open leaves the screen as it is. */
    @Test
    fun aDownloadNoAppCanOpenKeepsThePharmacyScreen() {
        val (activity, fragment) = openPharmacy()
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        shadowOf(fragment.binding.webView).downloadListener
            .onDownloadStart("blob:${AppComponent.API_BASE_URL}receipt", "", "attachment; filename=receipt.pdf", "application/pdf", 1024)
        AppHost.settle()
        assertSame(fragment, activity.supportFragmentManager.findFragmentById(R.id.main_content))
    }
}
