/*
 * Runs the add and edit vaccination view models, built from the started app's Hilt component,
 * against a LocalBackend that answers each request line by its method, path and query. After each
 * action the test waits on the main looper until the view model's state or next effect shows the
 * result. It then checks the recorded request line for the dose number and date. The measles and
 * hpv vaccine ids select the failing answer and the by-age answer, and the last test draws the add
 * dose fragment in the main activity.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import java.time.LocalDate
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import se.elnefen.main.DoktorMainActivity

/**
 * A vaccination added, edited and deleted through the app graph's vaccine repository against a
 * local backend: each ends in its request, and a dose that fails to load shows the error dialog;
 * the add dose screen opens on the served vaccine. Runs in its own process: the graph's base URL is
 * read once per process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class)
class VaccinationEditTest : StartedAppTest() {
    companion object {
        /**
         * Two numbered doses, 1 and 2, and each type field names the VaccineDose subclass that
         * entry stands for.
         */
        private const val VACCINE = """{"id":"polio","displayName":"Polio","preventsDisease":"polio","isFeatureSupportingDeletion":true,""" +
            """"doses":[{"type":"unnamed.VaccineDose.Numbered","number":1},{"type":"unnamed.VaccineDose.Numbered","number":2}]}"""
        /**
         * Dose v1 of polio, given 2024-01-02, with its vaccine embedded; the edit test expects
         * this date back in the PUT body.
         */
        private const val DOSE = """{"id":"v1","vaccineId":"polio","date":"2024-01-02T00:00:00Z","vaccine":$VACCINE}"""
        /**
         * Dose v3 of a vaccine whose only dose is given by age 12, so its dose key is "12".
         */
        private const val AGE_DOSE = """{"id":"v3","vaccineId":"hpv","date":"2024-03-04T00:00:00Z","vaccine":{"id":"hpv","displayName":"HPV",""" +
            """"preventsDisease":"hpv","doses":[{"type":"unnamed.VaccineDose.ByAge","age":12}]}}"""

        /**
         * The query checks come first because the generic GET route below would also match these
         * lines; measles answers 500 so its load fails.
         */
        private val backend = LocalBackend { line ->
            if (line.startsWith("GET /v1/vaccinations?") && "vaccine_id=measles" in line) return@LocalBackend "500 Internal Server Error" to "{}"
            if (line.startsWith("GET /v1/vaccinations?") && "vaccine_id=hpv" in line) return@LocalBackend "200 OK" to """{"vaccinations":[$AGE_DOSE]}"""
            // The summary route is tested before the GET prefix, since its path also starts with
            // /v1/vaccinations. Every other request, such as a POST, a PUT or a GET of one dose,
            // gets DOSE.
            val body = when {
                "/v1/vaccinations/summary" in line -> """{"categories":[{"id":"c","name":"Childhood","vaccines":[{"id":"polio",""" +
                    """"name":"Polio","status":"pending","upcomingDoseDate":"2030-02-01","availableStandardDoses":[1,2,3],"readMoreLink":"https://x"}]}],"upcomingDoses":[]}"""
                line.startsWith("GET /v1/vaccinations") -> """{"vaccinations":[$DOSE]}"""
                line.startsWith("DELETE") -> "{}"
                else -> DOSE
            }
            "200 OK" to body
        }

        /**
         * Started once before the first test and stopped after the last, so every test in the
         * class shares the same server.
         */
        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    /** The view model's next effect, as the screen collects it on the main thread. */
    private fun <T : Any> nextEffect(effects: Flow<T>): T {
        // Written from the main-thread coroutine and read after settling, so null means no effect
        // arrived.
        var effect: T? = null
        // first() ends the collection after one value, so each call takes a single effect.
        CoroutineScope(Dispatchers.Main).launch { effect = effects.first() }
        AppHost.settleUntil { effect != null }
        // If no effect arrives, the failure message lists the recorded requests.
        return checkNotNull(effect) { backend.requests.toString() }
    }

    /**
     * The app's generated component, whose providers supply the dependencies the view models take.
     */
    private val component get() = (RuntimeEnvironment.getApplication() as BaseApplication).generatedComponent() as AppComponent

    @Test
    fun theChosenDoseAndDateArePostedThenTheScreenCloses() {
        val params = AddVaccinationViewModel.Parameters(PatientInfo.User, "polio")
        val viewModel = AddVaccinationViewModel(
            component.feedbackProvider.get(), ErrorMapper2(), component.settingsStoreProvider.get(), SavedStateHandle(mapOf("params" to params)),
        )
        // Waits for the first load so the selections apply to the loaded vaccine.
        AppHost.settleUntil { !viewModel.state.value.isLoading }
        // Worked case: SelectDose(1) is expected to post doseNumber 2, and the chosen date
        // 2024-05-01 must appear in the body.
        viewModel.handleAction(AddVaccinationViewModel.Action.SelectDose(1))
        viewModel.handleAction(AddVaccinationViewModel.Action.SelectDate(LocalDate.of(2024, 5, 1)))
        viewModel.handleAction(AddVaccinationViewModel.Action.Save)
        val effect = nextEffect(viewModel.effects)
        assertEquals(AddVaccinationViewModel.UiEffect.NavigateBack, effect)
        val post = backend.requests.single { it.startsWith("POST /v1/vaccinations") }
        // The space after the path rules out a longer path such as /v1/vaccinations/v1, and the
        // line itself is the failure message.
        assertTrue(post, post.startsWith("POST /v1/vaccinations ") && "\"doseNumber\":2" in post && "2024-05-01" in post)
    }

    @Test
    fun aDoseIsEditedWithItsChosenDoseThenDeleted() {
        val params = VaccinationParameters("v1", "polio", PatientInfo.User)
        val viewModel = EditVaccinationViewModel(component.feedbackProvider.get(), ErrorMapper2(), SavedStateHandle(mapOf("params" to params)))
        AppHost.settleUntil { viewModel.viewState.value.doses.isNotEmpty() }
        val keys = viewModel.viewState.value.doses.keys.toList()
        // The served vaccine's two numbered doses become the keys "1" and "2", in that order.
        assertEquals(listOf("1", "2"), keys)
        // keys[1] is "2", so the PUT must carry doseNumber 2 and the dose's unchanged date
        // 2024-01-02.
        viewModel.handleAction(EditVaccinationAction.DoseSelected(keys[1]))
        viewModel.handleAction(EditVaccinationAction.Save)
        assertEquals(ScreenEvent.Done, nextEffect(viewModel.effects))
        val put = backend.requests.single { it.startsWith("PUT /v1/vaccinations/v1 ") }
        assertTrue(put, put.startsWith("PUT /v1/vaccinations/v1 ") && "\"doseNumber\":2" in put && "2024-01-02" in put)

        // The same view model deletes, so the DELETE goes to v1 after the edit.
        viewModel.handleAction(EditVaccinationAction.ConfirmDelete)
        assertEquals(ScreenEvent.ShowDoseWasDeleted, nextEffect(viewModel.effects))
        assertTrue(backend.requests.toString(), backend.requests.any { it.startsWith("DELETE /v1/vaccinations/v1") })
    }

    @Test
    fun aDoseGivenByAgeIsSavedWithItsAge() {
        val params = VaccinationParameters("v3", "hpv", PatientInfo.User)
        val viewModel = EditVaccinationViewModel(component.feedbackProvider.get(), ErrorMapper2(), SavedStateHandle(mapOf("params" to params)))
        AppHost.settleUntil { viewModel.viewState.value.doses.isNotEmpty() }
        // The by-age dose's key is its age, and saving it sends 12 as doseNumber along with the
        // dose's date.
        assertEquals(listOf("12"), viewModel.viewState.value.doses.keys.toList())
        viewModel.handleAction(EditVaccinationAction.DoseSelected("12"))
        viewModel.handleAction(EditVaccinationAction.Save)
        assertEquals(ScreenEvent.Done, nextEffect(viewModel.effects))
        val put = backend.requests.single { it.startsWith("PUT /v1/vaccinations/v3") }
        assertTrue(put, "\"doseNumber\":12" in put && "2024-03-04" in put)
    }

    @Test
    fun aDoseThatFailsToLoadShowsTheErrorDialog() {
        val params = VaccinationParameters("v2", "measles", PatientInfo.User)
        val viewModel = EditVaccinationViewModel(component.feedbackProvider.get(), ErrorMapper2(), SavedStateHandle(mapOf("params" to params)))
        // No settling first, because nextEffect itself waits until the 500 answer produces the
        // error effect.
        assertTrue(nextEffect(viewModel.effects) is ScreenEvent.ShowErrorDialog)
    }

    @Test
    fun theAddDoseScreenOpensOnTheServedVaccine() {
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get()
        AppHost.settle()
        // As the vaccinations screen opens it (NavigateToAddDose)
        (activity.appNavigator as AppNavigator).replaceFragment(AddVaccinationFragment().apply {
            // params names the polio vaccine, whose served display name Polio the test waits for.
            arguments = bundleOf("index" to 0, "hide_tab_bar" to true, "params" to AddVaccinationViewModel.Parameters(PatientInfo.User, "polio"))
        })
        val root = activity.window.decorView
        // Waits for the served name, then asserts it with the visible texts as the failure
        // message.
        AppHost.settleUntil { "Polio" in AppHost.visibleTexts(root) }
        assertTrue(AppHost.visibleTexts(root).toString(), "Polio" in AppHost.visibleTexts(root))
    }
}
