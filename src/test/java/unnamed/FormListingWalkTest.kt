/*
 * Runs the form listing path end to end against LocalBackend, a local HTTP server whose handler
 * maps each request line to a canned answer. The answers are the patient listing with one form
 * clinic, the PDF text for the form request, and a BankID sign URL for the initiate request. The
 * test opens the listing offer, presses get listed on its view model, and waits for the form
 * screen's PDF state. It then checks the form request body and the saved file, clicks the button,
 * and checks the started intent's URI. The PdfRenderer shadow lets the PDF screen run without
 * native code, and the backend starts once for the class and stops after it.
 */
package unnamed

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import androidx.lifecycle.ViewModelProvider
import host.AppHost
import host.HostApplication
import host.LocalBackend
import host.StartedAppTest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowChoreographer
import se.elnefen.listing.enlist.offer.analytics.ListingOfferOrigin
import se.elnefen.main.DoktorMainActivity

/**
 * The paper form listing in the started app: get listed at a clinic that lists by form opens the
 * form screen, which fetches the prefilled PDF (POST v1/listing/form) and shows it; its get listed
 * button starts the signing, which the backend hands to BankID. Runs in its own process.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HostApplication::class, shadows = [FormListingWalkTest.PagelessPdf::class])
class FormListingWalkTest : StartedAppTest() {
    /** The framework's PDF renderer has no native library under Robolectric: here a document opens with no pages. */
    @Implements(PdfRenderer::class)
    class PagelessPdf {
        /**
         * Robolectric calls this in place of the framework constructor, so the file descriptor is
         * never read.
         */
        @Implementation
        fun __constructor__(input: ParcelFileDescriptor) = Unit

        /**
         * Reports an empty document.
         */
        @Implementation
        fun getPageCount() = 0

        /**
         * Nothing was opened, so there is nothing to release.
         */
        @Implementation
        fun close() = Unit
    }

    companion object {
        /**
         * Returned as the form response; the file the view model saves is later compared with this
         * text.
         */
        private const val PDF = "%PDF-1.4 form for p-1"

        /**
         * Every request gets 200; the first matching prefix chooses the body, and anything else
         * gets "{}". The trailing space keeps "GET /v1/listing " from matching longer paths such
         * as "GET /v1/listing/form".
         */
        private val backend = LocalBackend { line ->
            "200 OK" to when {
                // One adult patient, with askToList and listingPossible both true, at a clinic
                // whose signMode is "form", the case that leads to the form screen.
                line.startsWith("GET /v1/listing ") -> """{"patients":[{"patientId":"p-1","patientType":"adult","clinics":[{"id":"c-1",""" +
                    """"name":"Vårdcentral Norr","address":"Storgatan 1","signType":"1177","signMode":"form","header":"","subheader":null}],""" +
                    """"askToList":true,"listingPossible":true}]}"""
                line.startsWith("POST /v1/listing/form ") -> PDF
                // The final assertion expects this signUrl as the started intent's data.
                line.startsWith("POST /v1/listing/initiate ") -> """{"signType":"bankid","signMode":"form",""" +
                    """"signUrl":"bankid:///?autostarttoken=t-2","bankIdSessionId":"s-2","listing1177PostData":null}"""
                else -> "{}"
            }
        }

        @JvmStatic
        @BeforeClass
        fun serve() = backend.start()

        @JvmStatic
        @AfterClass
        fun stop() = backend.stop()
    }

    @Test
    fun getListedAtAFormClinicShowsThePdfAndItsButtonOpensBankId() {
        // Frames only as the looper's clock moves: the form screen's spinner animates for ever.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(DoktorMainActivity::class.java).setup().get().also { AppHost.settle() }
        (activity.appNavigator as AppNavigator2).openListingOffer(ListingOrigin.Overview)
        AppHost.settle()
        val offer = activity.supportFragmentManager.findFragmentById(R.id.main_content) as ListingFragment
        val offerViewModel = ViewModelProvider(offer)[StartListingViewModel::class.java]
        // Waits for the listing to load, so the press below has the patient and the clinic.
        AppHost.settleUntil { !offerViewModel.state.value.showLoadingIndicator }

        // The event goes straight to the view model, not through a click.
        offerViewModel.handleAction(ListingOfferEvent.UserPressedGetListed(ListingOfferOrigin.HomeUsps))
        AppHost.settleUntil { activity.supportFragmentManager.findFragmentById(R.id.main_content) is BankIdFragment3 }
        val form = activity.supportFragmentManager.findFragmentById(R.id.main_content) as BankIdFragment3
        val viewModel = ViewModelProvider(form)[ClinicListingFormViewModel::class.java]
        // The PDF state appears only after the form response has been saved to a file.
        AppHost.settleUntil { viewModel.uiStateFlow.value is ClinicListingFormViewModel.UiState.PdfReady }

        // The body must carry the patient and clinic ids from the listing answer; on failure, the
        // message prints every recorded request.
        assertTrue(backend.requests.toString(), backend.requests.contains("""POST /v1/listing/form {"patientIds":["p-1"],"clinicId":"c-1"}"""))
        val pdf = viewModel.uiStateFlow.value as ClinicListingFormViewModel.UiState.PdfReady
        assertEquals(PDF, pdf.pdfFile.readText())

        AppHost.clickText(form.requireView(), "Get listed")
        // peek leaves the started activity in place, so the next line can take it and read its
        // data.
        AppHost.settleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals("bankid:///?autostarttoken=t-2", shadowOf(activity).nextStartedActivityForResult?.intent?.dataString)
    }
}
