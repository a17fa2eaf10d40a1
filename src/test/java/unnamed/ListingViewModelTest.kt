/*
 * Drives the listing view model through a patient listing service whose listing repository proxy
 * answers only initiateListing. That proxy records each request and returns whatever initiated
 * holds at the moment of the call. Tests change initiated before acting to choose between success
 * and failure. The clinic API answers getClinicInfo with one clinic that echoes the asked id and
 * signs with BankId in plain mode. The patient repository and the repository's other two
 * dependencies are proxies on which every call throws.
 */
package unnamed

import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.elnefen.clinic.data.AssetsClinicInformation
import se.elnefen.clinic.models.ClinicInformation
import se.elnefen.clinic.models.Location
import se.elnefen.clinic.service.models.InitiateListingRequest
import se.elnefen.clinic.service.models.InitiateListingResponse
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

/** The enlist graph's start listing: the chosen patients are listed at the clinic and signed by its method. */
@RunWith(RobolectricTestRunner::class)
class ListingViewModelTest {
    /**
     * Holds each initiate request as it was received, so the tests can check the patient and
     * clinic ids the service sent.
     */
    private val requests = mutableListOf<InitiateListingRequest>()
    /**
     * Read by the proxy at call time. The default succeeds with a signing URL and the session id
     * session-1.
     */
    private var initiated: Result2<InitiateListingResponse> =
        Result2.Success(InitiateListingResponse(SignType.BankId, SignMode.Plain, "https://sign.example/s-1", "session-1", null))

    private val clinicApi = object : ClinicApi {
        override suspend fun getClinicListings() = TODO()
        override suspend fun getClinicInfoById(id: String) = TODO()
        override suspend fun getClinicInfoByRegion(region: String?) = TODO()
        // The clinicId!! throws if the service asks with a null id.
        override suspend fun getClinicInfo(clinicId: String?) = Result2.Success(AssetsClinicInformation(listOf(
            ClinicInformation(clinicId!!, "Vårdcentralen Norr", "Sveavägen 2", Location(59.34, 18.06), signType = SignType.BankId, signMode = SignMode.Plain),
        )))
    }
    private val listingRepository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ListingRepository::class.java)) { _, method, args ->
        check(method.name == "initiateListing")
        requests += args[0] as InitiateListingRequest
        initiated
    } as ListingRepository
    /**
     * Any call on the returned proxy throws NotImplementedError. The reified T supplies the
     * interface class at the call site.
     */
    private inline fun <reified T> unused(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, _, _ -> TODO() } as T

    /** As the graph builds it: the listing service over the listing and clinic repositories. */
    private val viewModel = ListingViewModel(PatientListingService(
        listingRepository, unused<PatientRepository>(), NoOpStringListener(), ClinicNetworkRepository(clinicApi, unused(), unused()),
    ))

    @Test
    fun aBankIdClinicStartsTheListingAndSignsWithBankId() = runBlocking {
        // Two patients, p-1 and p-2, at c-1 must end up in a single request that holds both ids in
        // this order.
        viewModel.signPatientsToClinic("c-1", listOf("p-1", "p-2"))
        // The first event must be ListingStarted, and its signing method must be BankIdSigning;
        // either cast fails otherwise.
        val started = viewModel.eventFlow.first() as ListingViewModel.Event.ListingStarted
        val signing = started.enlistType as SigningMethod.BankIdSigning
        assertEquals("https://sign.example/s-1" to "session-1", signing.signUrl to signing.session)
        // single() also fails the test if more than one request was made.
        assertEquals(listOf("p-1", "p-2"), requests.single().patientIds)
        assertEquals("c-1", requests.single().clinicId)
    }

    @Test
    fun aListingTheServerRefusesEndsInTheInitiateError() = runBlocking {
        // Set before acting, so the proxy returns this failure for the initiate call.
        initiated = Result2.Failure("refused", IllegalStateException("refused"))
        viewModel.signPatientsToClinic("c-1", listOf("p-1"))
        assertFalse(viewModel.state.value.isLoading)
        assertEquals(ListingViewModel.ListingError.InitiateListingFailed, viewModel.state.value.error)
    }
}
