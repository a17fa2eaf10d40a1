/*
 * Builds the listing form view model with a proxied listing repository and proxied analytics. Each
 * test fires the fetch-PDF action and reads the state once the main looper idles. The repository
 * proxy records each submitForm request and returns the body from the replaceable form field. A
 * test can swap in another body, or a throw, before calling fetched().
 */
package unnamed

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import java.lang.reflect.Proxy
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.service.models.FormListingRequest
import se.elnefen.features.pdf_viewer.file_provider.PdfFileProvider

/**
 * The paper-form listing (BankIdFragment3's view model): the form the server fills for the chosen
 * patients and clinic is stored and shown as the PDF; a form that can't be had shows its error.
 */
@RunWith(RobolectricTestRunner::class)
class ClinicListingFormViewModelTest {
    private val context = RuntimeEnvironment.getApplication()
    private val requests = mutableListOf<Any?>()
    /**
     * A factory rather than a body, so each call gets a fresh body and a test can make it throw.
     */
    private var form: () -> okhttp3.ResponseBody = { "%PDF-1.4 form".toResponseBody() }
    private val tracked = mutableListOf<String>()

    /**
     * Any call other than submitForm fails the check, and with it the test.
     */
    private val listings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, args ->
        check(method.name == "submitForm") { method.name }
        requests += args[0]
        form()
    } as ListingRepository
    private val analytics = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Analytics::class.java)) { _, method, args ->
        if (method.name == "trackEvent" && args.size == 2) tracked += args[0] as String
        null
    } as Analytics

    /** As the graph builds it (index 14), with the parameters the navigator's openListingForm puts in. */
    private fun fetched(): ClinicListingFormViewModel.UiState {
        // The PDF file API proxy throws on any call, so the PDF must come from submitForm alone.
        val viewModel = ClinicListingFormViewModel(
            PdfFileHelper(context, Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PdfFileApi::class.java)) { _, _, _ -> TODO() } as PdfFileApi,
                PdfFileProvider(), PdfViewerConfig()),
            listings, SignListingUseCase(listings, DebugOptionsStorage(context), EventDispatcher(emptySet())), ErrorMapper(), analytics,
            ChildRegistrationPreferences(context),
            SavedStateHandle(mapOf("params" to ClinicListingFormViewModel.Parameters("c-1", listOf("p-1", "p-2"), ListingOrigin.Form, null))),
        )
        viewModel.handleAction(ListingAction.FetchPdfAction)
        // Runs the main looper's queued work, so the state read next is the one after the fetch.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.uiStateFlow.value
    }

    @Test
    fun theChosenPatientsFormIsShownAsThePdf() {
        val state = fetched() as ClinicListingFormViewModel.UiState.PdfReady
        assertEquals("%PDF-1.4 form", state.pdfFile.readText())
        // The request holds the patient ids and the clinic id from the saved state's parameters.
        assertEquals(listOf(FormListingRequest(listOf("p-1", "p-2"), "c-1")), requests)
        assertEquals(listOf("listing.form.pdf_loaded"), tracked)
    }

    @Test
    fun aFormThatCannotBeFetchedShowsItsError() {
        // An HTTP 503 with an empty body; its mapped error is what the state must carry.
        val error = retrofit2.HttpException(retrofit2.Response.error<Any>(503, "".toResponseBody()))
        form = { throw error }
        // The expected state uses a fresh ErrorMapper, so the check relies on the mapper giving
        // equal results for the same exception.
        assertEquals(ClinicListingFormViewModel.UiState.ErrorState(ErrorMapper().map(error)), fetched())
    }
}
