package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import java.net.URL
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.PatientListingResponse
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType
import se.elnefen.listing.listening.model.ListeningData

/**
 * The listening mode's start (the screen's StartListing) over the repository the graph gives it:
 * the listening clinic's sign URL and the listening data come into the state, and a failed listening data
 * fetch is kept as the load error the screen shows as its dialog (the spinner stayed before).
 */
@RunWith(RobolectricTestRunner::class)
class ListeningModeViewModelTest {
    /**
     * Shared by the clinic data and by the check that the state's start URL equals URL(signUrl).
     */
    private val signUrl = "https://listning.example/vardcentral/c-1/"

    /**
     * Each test calls this once with its own listening response, so a fresh view model and fresh
     * proxies are built per case.
     */
    private fun start(listening: Response<ListeningData>): ListeningModeViewModel.State {
        val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, method, _ ->
            if (method.name == "getListening1177Data") listening else TODO()
        } as ListingApi
        val clinic = ClinicData(id = "c-1", clinicName = "Vårdcentralen Norr", address = "", signType = SignType.Sign1177,
            signMode = SignMode.Listening, header = "", subHeader = null, signUrl = signUrl)
        val listings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, _ ->
            if (method.name == "fetchPatientListing") Result2.Success(PatientListingResponse(listOf(
                PatientListing("p-1", PatientType.Adult, null, listOf(clinic), askToList = false, listingPossible = true),
            ))) else TODO()
        } as ListingRepository
        // Every call throws, so the start path is expected to run without touching the session
        // callbacks.
        val unused = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SessionCallbacks::class.java)) { _, _, _ -> TODO() }
        val viewModel = ListeningModeViewModel(SignListingRepository(listingApi, listings, Json), unused as SessionCallbacks)
        viewModel.handleAction(ListeningModeViewModel.ListeningAction.StartListing("c-1"))
        // Runs the work the action posted on the main looper, so the state returned below is the
        // state after the start.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.state.value
    }

    @Test
    fun theListeningDataAndTheStartPageComeIntoTheState() {
        val data = ListeningData(emptyList(), "listen();", "Vårdcentralen Norr")
        val state = start(Response.success(data))
        assertEquals(data, state.listeningData)
        assertEquals(URL(signUrl), state.startUrl)
        assertEquals("c-1", state.clinicId)
        assertNull(state.getDataError)
    }

    @Test
    fun aFailedListeningDataFetchIsTheLoadError() {
        // A 503 response with an empty body. The load error must name clinic c-1, and no start URL
        // may be set, because a failed fetch leaves the start page unopened.
        val state = start(Response.error(503, "".toResponseBody()))
        assertEquals("c-1", state.getDataError?.clinic)
        assertNull(state.startUrl)
    }
}
