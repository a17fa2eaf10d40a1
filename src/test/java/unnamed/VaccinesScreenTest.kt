package unnamed

import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.time.ZonedDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.component.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.carealot.internal.data.service.entity.AccountEntity
import se.elnefen.carealot.internal.data.service.entity.Sex
import se.elnefen.main.DoktorMainActivity

/**
 * A vaccine category in the started app, as the vaccinations screen opens it (the navigator's
 * openCategory): the category screen draws its grid, headed by the signed-in patient's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class VaccinesScreenTest : StartedAppTest() {
    @Test
    fun theCategoryGridIsHeadedByThePatientsName() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        val sdk = CarealotImpl.instance
        // Without a stored token the SDK's start ends logged out; its start has to end first.
        AppHost.settleUntil { sdk.stateFlow.value == LoginState.LoggedOut }
        sdk.get<TokenProvider>().saveTokens("access", "refresh")
        sdk.get<AccountRepository>().publishAccount(AccountEntity(
            "1", ZonedDateTime.now(), "Anna", "Anna Berg", "Anna", "Berg", true, "anna@example.org", languages = listOf("sv"),
            sex = Sex.FEMALE, currentEmailVerified = true,
        ))
        sdk.stateFlow.value = LoginState.Ready
        AppHost.settle()

        (activity.appNavigator as AppNavigator2).openCategory(PatientInfo.User, "tbe")
        val root = activity.window.decorView
        AppHost.settleUntil { AppHost.visibleTexts(root).any { it.startsWith("Anna") } }
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.main_content) is SettingsDialogFragment)
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).any { it.startsWith("Anna") })
    }
}
