/*
 * Exercises the find-nearest action with fakes for the patient, clinic and listing APIs. The
 * patient has county AB, the region lookup returns two clinics in a fixed order, and the listing
 * lookup fails. The view model gets a dispatcher whose only listener collects every event. After
 * the action and a drained main looper, the first emitted event and the tracked events are
 * compared.
 */
package unnamed

import android.os.Looper
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.data.Patient
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location

/**
 * The declined offer's find-nearest button: with no listed clinic, the first clinic of the
 * patient's county is found, tracked as the listing wall's event, and opened.
 */
@RunWith(RobolectricTestRunner::class)
class DeclineOfferViewModelTest {
    private val patientApi = object : PatientApi {
        override suspend fun getPatient() = Result2.Success(Patient("p-1", "199001010000", null, "AB", "Eva", "Berg", null, null))
    }
    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfo(clinicId: String?) = TODO()
        // Söder, id 2, is first in this list, so it is the expected result, not the alphabetically
        // first clinic.
        override suspend fun getClinicInfoByRegion(region: String?) = Result2.Success(AssetsClinicInformation(listOf(
            ClinicInformation("2", "Vårdcentralen Söder", "Götgatan 1", Location(59.31, 18.07), regionCode = "AB"),
            ClinicInformation("1", "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), regionCode = "AB"),
        )))
    }
    /**
     * A failed listing stands for a patient without a listed clinic; any other listing call
     * throws.
     */
    private val listingApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingApi::class.java)) { _, method, _ ->
        if (method.name == "getPatientListing") Result2.Failure("Not listed") else TODO()
    } as ListingApi

    @Test
    fun findNearestClinicTracksItAndOpensIt() = runBlocking {
        val tracked = mutableListOf<AnalyticsEvent3>()
        val viewModel = DeclineOfferViewModel(
            ClinicNetworkRepository(clinicApi, patientApi, listingApi),
            EventDispatcher(setOf(object : AnalyticsListener {
                override fun onEvent(event: AnalyticsEvent3) { tracked += event }
                // User id updates are ignored.
                override fun onUserIdSet(userId: String) {}
            })),
        )

        viewModel.onAction(DeclineOfferViewModel.Action.FindNearestClinic)
        // Runs the coroutine started by the action before events are read.
        shadowOf(Looper.getMainLooper()).idle()

        // first() suspends until an event has been emitted.
        assertEquals(DeclineOfferViewModel.Event.ClinicFound("2"), viewModel.events.first())
        assertEquals(listOf<AnalyticsEvent3>(FindNearestClinicEvent("2")), tracked)
    }
}
