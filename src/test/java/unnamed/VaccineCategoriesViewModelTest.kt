/*
 * Builds the categories view model over a real NetworkVaccineRepository whose API hands out queued
 * summary results: first a success with one upcoming polio dose, then a failure. After the initial
 * load shows that dose, a second summary update receives the failure. The state must then drop the
 * upcoming doses and show the error dialog.
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.io.IOException
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.vaccine.models.UpcomingVaccination
import se.elnefen.vaccine.models.VaccinationSummaryResponse

/** The vaccine categories screen's view model over the vaccine repository, as the graph builds it. */
@RunWith(RobolectricTestRunner::class)
class VaccineCategoriesViewModelTest {
    private val polio = UpcomingVaccination("polio", "Polio", 1, 3)
    /**
     * Each getVaccinationSummary call removes the head of the list, so calls get these results in
     * order and a third call would throw.
     */
    private val summaries = mutableListOf<Result2<VaccinationSummaryResponse>>(
        Result2.Success(VaccinationSummaryResponse(emptyList(), listOf(polio))),
        Result2.Failure("offline", IOException("offline")),
    )
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VaccineApi::class.java)) { _, method, _ ->
        if (method.name == "getVaccinationSummary") summaries.removeAt(0) else TODO()
    } as VaccineApi
    /**
     * observeAccount yields a flow of a single null, and any other call throws.
     */
    private val carealot = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CarealotClient::class.java)) { _, method, _ ->
        if (method.name == "observeAccount") flowOf(null) else TODO()
    } as CarealotClient

    @Test
    fun failedSummaryShowsTheErrorAndClearsTheUpcomingDoses() = runBlocking {
        val repository = NetworkVaccineRepository(api)
        val viewModel = VaccineCategoriesViewModel(
            repository,
            ErrorMapper2(),
            carealot,
            SavedStateHandle(mapOf("params" to VaccineCategoriesParams(PatientInfo.User))),
        )
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(polio), viewModel.uiState.value.upcomingVaccines)

        // This second summary call takes the queued failure.
        repository.updatePatientVaccinationSummary(PatientInfo.User)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(emptyList<UpcomingVaccination>(), viewModel.uiState.value.upcomingVaccines)
        assertTrue(viewModel.uiState.value.errorDialogState is VisibilityState.Visible)
    }
}
