package unnamed

import androidx.appcompat.app.AppCompatDelegate
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.DoktorApplication
import se.elnefen.main.DoktorMainActivity

/**
 * The language sheet in the started app: the first start sets the app's language to Swedish; the
 * sheet that the navigator opens offers English, warns that parts stay Swedish, and its save makes
 * English (en-SE) the app's language and closes; a new activity keeps the choice. Runs in its own
 * process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class LanguageWalkTest : StartedAppTest() {
    @Test
    fun theSheetsChosenLanguageBecomesTheAppsLanguage() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        assertEquals("sv-SE", AppCompatDelegate.getApplicationLocales().toLanguageTags())

        (activity.appNavigator as AppNavigator2).openLanguageSelector(LanguageOrigin.SETTINGS)
        AppHost.settleUntil { windowTexts().contains("Continue in Swedish") }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Swedish", "Use the app in Swedish.", "English")))

        clickInWindows("English")
        AppHost.settleUntil { windowTexts().contains("Continue in English") }
        assertTrue(windowTexts().toString(), windowTexts().containsAll(listOf("Use the app in English.", "Some parts of the app may still be shown in Swedish.")))

        clickInWindows("Continue in English")
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentByTag("language_selector") == null }
        assertNull(activity.supportFragmentManager.findFragmentByTag("language_selector"))
        assertEquals("en-SE", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        assertEquals(AppLanguage.ENGLISH, (activity.application as DoktorApplication).common.get().language)

        Robolectric.buildActivity(DoktorMainActivity::class.java).setup()
        AppHost.settle()
        assertEquals("en-SE", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
