/*
 * Checks that registering a child's dose makes NetworkVaccineRepository refresh what an observer
 * of that child and vaccine sees, and records the api calls in order. The VaccineApi proxy logs
 * each method with its arguments. It answers register and list calls with one polio dose, and
 * every other call fails with "offline".
 */
package unnamed

import java.lang.reflect.Proxy
import java.time.ZonedDateTime
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import se.elnefen.network.common.models.PatientType
import se.elnefen.vaccine.models.Vaccination
import se.elnefen.vaccine.models.Vaccine
import se.elnefen.vaccine.models.VaccinationEdit
import se.elnefen.vaccine.models.Vaccinations

class NetworkVaccineRepositoryTest {
    private val calls = mutableListOf<String>()
    private val dose = Vaccination("d1", "polio", "p1", vaccine = Vaccine("polio", "Polio", "Polio"))
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(VaccineApi::class.java)) { _, method, args ->
        calls += method.name + ":" + args.dropLast(1).joinToString(",")
        when (method.name) {
            "registerVaccination" -> Result2.Success(dose)
            "getVaccinations" -> Result2.Success(Vaccinations(listOf(dose)))
            else -> Result2.Failure("offline")
        }
    } as VaccineApi

    @Test
    fun addedChildDoseRefreshesThatChildsDosesThenSummary() = runBlocking {
        val repository = NetworkVaccineRepository(api)
        // UNDISPATCHED subscribes to the child's polio doses before registerVaccination runs, so
        // the refresh it triggers is seen.
        val doses = async(start = CoroutineStart.UNDISPATCHED) {
            repository.observeVaccine(PatientInfo.Profile("p1"), "polio").first()
        }
        val edit = VaccinationEdit(PatientType.CHILD, "p1", ZonedDateTime.now(), "polio", 1, false, null)
        repository.registerVaccination(edit)
        assertEquals(listOf(dose), (doses.await() as Result2.Success).value)
        // Expected order: the register call with the edit, then a reload of the child's polio
        // doses, then the summary for p1. The summary call fails in the fake.
        assertEquals(
            listOf("registerVaccination:$edit", "getVaccinations:CHILD,p1,polio", "getVaccinationSummary:p1"),
            calls,
        )
    }
}
