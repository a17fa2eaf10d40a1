package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.webkit.GeolocationPermissions
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * The pharmacy page's location prompt (GeolocationWebChromeClient): without a location permission
 * the app asks for fine and coarse location and answers the page with the user's choice (a
 * refusal denies it); with a permission already granted the page is allowed at once. Never retained.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class PharmacyGeolocationTest : StartedAppTest() {
    @Test
    fun thePagesLocationPromptFollowsThePermission() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        runBlocking { ViewEventCollector(activity.appNavigator as AppNavigator2).emit(MyHealthViewModel.NavigationEvent.NavigateToMyPrescriptions) }
        AppHost.settle()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.main_content) as PharmacyFragment
        val chrome = shadowOf(fragment.binding.webView).webChromeClient!!
        val answers = mutableListOf<kotlin.Triple<String?, Boolean, Boolean>>()
        val callback = GeolocationPermissions.Callback { origin, allow, retain -> answers += kotlin.Triple(origin, allow, retain) }
        val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // No permission yet: the system is asked, and the user's refusal denies the page.
        chrome.onGeolocationPermissionsShowPrompt("https://pharmacy.example", callback)
        AppHost.settle()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(location.toList(), request.requestedPermissions.toList())
        assertEquals(emptyList<Any>(), answers)
        activity.onRequestPermissionsResult(request.requestCode, location, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        AppHost.settle()
        assertEquals(listOf(kotlin.Triple("https://pharmacy.example", false, false)), answers)

        // Coarse location granted: the page is allowed without a new request.
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        chrome.onGeolocationPermissionsShowPrompt("https://pharmacy.example/map", callback)
        AppHost.settle()
        assertEquals(kotlin.Triple("https://pharmacy.example/map", true, false), answers.last())
        assertEquals(2, answers.size)
        assertSame(request, shadowOf(activity).lastRequestedPermission)
    }
}
