package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * A web page asked for while the app is locked (last activity an hour ago): the navigator shows
 * the login screen instead of the page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class WebViewFragmentTest : StartedAppTest() {
    @Test
    fun lockedAppShowsLoginInsteadOfThePage() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        DataStorage(activity).sharedPreferences().edit()
            .putString("latest_active_date", ZonedDateTime.now().minusMinutes(61).format(DateTimeFormatter.ISO_INSTANT))
            .commit()
        (activity.appNavigator as AppNavigator).openWebView("https://example.org/page")
        AppHost.settle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is LoginFragment)
    }
}
