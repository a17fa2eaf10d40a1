package unnamed

import kotlin.Result
import kotlin.coroutines.Continuation
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import se.elnefen.clinic.models.ClinicInformation

/**
 * The family screen's logic (PatientListingViewModel): whether the signed-in account has children,
 * and its children (getChildren): the profile listings, each with its patient and its clinic.
 */
class MyClinicV3Logic(
    private val carealot: CarealotClient,
    val listing: ListingRepository,
    val patientRepository: PatientRepository,
    val clinicRepository: ClinicRepository,
) : BooleanStateProvider {

    /** The clinics getChildren fetched; null until the first fetch succeeds. */
    var clinics: ImmutableList<ClinicInformation>? = null

    override suspend fun getState(): Result<Boolean> = runCatching {
        carealot.observeAccount().first()?.profiles?.isNotEmpty() == true
    }

    /** A cold flow: each collection runs getChildren once and emits its one result. */
    @Suppress("UNCHECKED_CAST")
    override fun getStateFlow(): FlowBuilder<Result<List<PatientEntry>>> {
        val block: suspend (FlowCollector<Result<List<PatientEntry>>>) -> Unit = { collector -> collector.getChildren(this) }
        return FlowBuilder(block as Function2<FlowCollector<in Result<List<PatientEntry>>>, Continuation<in Unit>, Any?>)
    }
}
