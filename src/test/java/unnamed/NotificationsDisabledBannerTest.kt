/*
 * Starts the app with the notification permission granted but notifications turned off, and opens
 * the home tab. It checks that the banner says notifications are turned off and that its button
 * starts the app notification settings for this package.
 */
package unnamed

import android.Manifest
import android.app.NotificationManager
import android.provider.Settings
import android.view.View
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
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
 * The home screen of the started app while its notifications are turned off (the permission is
 * granted): the banner says so, and its button opens this app's notification settings.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class NotificationsDisabledBannerTest : StartedAppTest() {
    @Test
    fun homeShowsTheBannerWhoseButtonOpensTheNotificationSettings() {
        val app = RuntimeEnvironment.getApplication()
        // With the permission granted, only the disabled-notifications switch can trigger the
        // banner.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        // Clicks the home tab so the home content, where the banner lives, is shown.
        activity.binding.bottomNavigation.findViewById<View>(R.id.navigation_home).performClick()
        val root = activity.window.decorView
        AppHost.settleUntil { "Notifications are turned off" in AppHost.visibleTexts(root) }
        assertTrue(AppHost.visibleTexts(root).toString(), "Notifications are turned off" in AppHost.visibleTexts(root))

        val started = shadowOf(activity)
        // Drains intents started during setup, so only intents from the button's click remain.
        while (started.nextStartedActivity != null) Unit
        AppHost.clickText(root, "Open settings")
        AppHost.settle()
        // Reads started intents until one has the app notification settings action.
        // generateSequence ends at null, and first throws if none matches.
        val intent = generateSequence { started.nextStartedActivity }.first { it.action == Settings.ACTION_APP_NOTIFICATION_SETTINGS }
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
