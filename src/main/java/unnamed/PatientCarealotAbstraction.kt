/*
 * Answers patient queries from the chat SDK's account stream. The signed-in account is mapped to
 * the adult, the children and per-id patient data, and each account emission re-derives the value.
 * Child creation calls are wrapped in single-value flows, and the privacy text comes from the
 * legal texts.
 */
package unnamed

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import se.elnefen.clinic.service.models.PatientType
import se.elnefen.util.Region

class PatientCarealotAbstraction(
    private val carealot: CarealotClient,
    private val provider: DoktorProfileDataProvider,
    private val assets: LegalTexts,
) : PatientRepository {

    // Built once and shared by every caller of getAdults()
    private val adult: Flow<Adult?> =
        carealot.observeAccount().mapLatest { account -> account?.let { Adult(it.id, it.name, it.personalNumber) } }

    /** The chat SDK's client, for the personal-number lookup. */
    val client: CarealotClient get() = carealot

    override fun getAdults(): Flow<Adult?> = adult

    override fun getPrivacyPolicyText(): String {
        return assets.getPrivacyPolicyPremiumText()
    }

    /**
     * The flow is cold, so addChild runs each time the returned flow is collected, not when this
     * method is called; collecting it twice calls the client twice.
     */
    override fun addChild(fullName: String, personalNumber: String): Flow<Result<Unit>> = flow {
        emit(carealot.addChild(fullName, personalNumber))
    }

    override fun getChildren(): Flow<Child?> =
        carealot.observeAccount().mapLatest { it?.let { it1 -> Child.from(it1) } }

    override fun addChildByPersonalNumber(personalNumber: String): Flow<Result<Unit>> = flow {
        emit(carealot.addChild(personalNumber))
    }

    /**
     * The signed-in account is the adult patient; its profiles are its children.
     */
    override fun patientById(patientId: String): Flow<Result<PatientData>> =
        carealot.observeAccount().map { account ->
            val region = Region.fromCode(account?.region)
            // An account whose region code is not recognized yields no patient even when the id
            // matches. A profile id equal to patientId gives a Child with the account's region.
            val patient = when {
                account == null || region == null -> null
                account.id == patientId -> PatientData(account.id, account.name, PatientType.Adult, region)
                else -> account.profiles.firstOrNull { it.id == patientId }
                    ?.let { PatientData(it.id, it.name, PatientType.Child, region) }
            }
            patient?.let { Result.success(it) }
                ?: Result.failure(NoSuchElementException("No patient with id $patientId"))
        }
}
