package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapLatest

class PatientCarealotAbstraction(
    private val carealot: CarealotClient,
    private val provider: DoktorProfileDataProvider,
    private val assets: LegalTexts,
) : PatientRepository {

    // Built once and shared by every caller of getAdults()
    private val adult: Flow<Adult?> =
        carealot.getAccount().mapLatest { account -> account?.let { Adult(it.id, it.name, it.personalNumber) } }

    override fun getAdults(): Flow<Adult?> = adult

    override fun getPrivacyPolicyText(): String {
        return assets.getPrivacyPolicyPremiumText()
    }

    /**
     * Cold flow: addChild runs on each collection, not when this is called.
     */
    override fun addChild(fullName: String, personalNumber: String): Flow<Result> = flow {
        emit(carealot.addChild(fullName, personalNumber))
    }

    /**
     * Unlike getAdults, this builds a new mapped flow on each call. A newer account cancels
     * mapping of the previous one.
     */
    override fun getChildren(): Flow<Child?> =
        carealot.getAccount().mapLatest { it?.let { it1 -> Child.from(it1) } }

    override fun addChildByPersonalNumber(personalNumber: String): Flow<Result> = flow {
        emit(carealot.addChild(personalNumber))
    }
}
