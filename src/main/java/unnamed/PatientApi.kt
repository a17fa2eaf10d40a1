package unnamed

import retrofit2.http.GET
import se.elnefen.clinic.data.Patient

/**
 * The signed-in patient, as ClinicNetworkRepository reads them (id and county code). The path is
 * not given by the code that calls this interface.
 */
interface PatientApi {
    @GET("v1/patient")
    suspend fun getPatient(): Result2<Patient>
}
