/*
 * Builds the vaccine categories view model by hand. It uses a proxied vaccine API that returns one
 * category and the SDK account from accountHolderWithChild. The child's category screen is shown
 * in the started main activity. The test waits until the child's name is among the window's
 * visible texts, then checks for both the name and the category title.
 */
package unnamed

import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import host.HostApplication
import host.StartedAppTest
import java.lang.reflect.Proxy
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity
import se.elnefen.vaccine.models.VaccinationSummaryResponse
import se.elnefen.vaccine.models.VaccineCategory

/**
 * A child's vaccine categories, as the profile's vaccinations open them (ParamsFragment): the
 * list's content (VaccinationListContent) heads the categories with the child's name.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class ChildVaccineCategoriesScreenTest : StartedAppTest() {
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VaccineApi::class.java)) { _, method, _ ->
        if (method.name == "getVaccinationSummary") {
            Result2.Success(VaccinationSummaryResponse(listOf(VaccineCategory("tbe", "Tick-borne encephalitis", emptyList())), emptyList()))
        } else TODO()
    } as VaccineApi

    private val carealot = accountHolderWithChild()

    @Test
    fun theChildsNameHeadsItsVaccineCategories() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        // The saved state carries the same profile id that the screen is given.
        val viewModel = VaccineCategoriesViewModel(
            NetworkVaccineRepository(api),
            ErrorMapper2(),
            carealot,
            SavedStateHandle(mapOf("params" to VaccineCategoriesParams(PatientInfo.Profile("child-1")))),
        )
        // setContent replaces the activity's content, so the texts read below are this screen's.
        activity.setContent { ChildVaccineCategoriesScreen(profileId = "child-1", viewModel = viewModel) }
        val root = activity.window.decorView
        AppHost.settleUntil { "Lisa Berg" in AppHost.visibleTexts(root) }
        // When the check fails, the message lists every visible text.
        assertTrue(AppHost.visibleTexts(root).toString(), AppHost.visibleTexts(root).containsAll(listOf("Lisa Berg", "Tick-borne encephalitis")))
    }
}
