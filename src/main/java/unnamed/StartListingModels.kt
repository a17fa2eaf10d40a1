package unnamed

import kotlinx.collections.immutable.ImmutableList
import se.elnefen.clinic.service.models.ClinicData
import se.elnefen.clinic.service.models.PatientListing
import se.elnefen.clinic.service.models.SignMode
import se.elnefen.clinic.service.models.SignType

// The start listing screen's state and its analytics events, as
// StartListingViewModel reads and sends them.

/**
 * The start listing screen: the clinic's texts and selling points, the sign button, the success
 * dialog, the terms to accept before signing, and the errors to show.
 */
data class ListeningViewState(
    val listingHeader: UiText,
    val listingDescription: UiText,
    val headerTitle: UiText,
    val clinicAddress: UiText,
    val subHeaderTitle: UiText,
    val uspHeader: UiText,
    val buttonDrawable: UiText,
    val listingBullets: ImmutableList<ListingBullet>,
    val showLoadingIndicator: Boolean,
    val signTypeIcon: Int,
    val isButtonEnabled: Boolean,
    val isButtonInProgress: Boolean,
    val listingSuccessDialog: CommonDialogData?,
    val listingTermsData: ListingTermsData,
    val listeningFeatureFlagDisabled: Throwable?,
    val closedHoursError: ClosedHoursException?,
    val genericError: Throwable?,
    val uspSubHeader: UiText = UiText.PlainText.EMPTY,
    val bulletsTitle: UiText = UiText.PlainText.EMPTY,
)

/** One selling point of the clinic. */
data class ListingBullet(val title: UiText, val description: UiText)

/**
 * The regulations shown before signing (1177 clinics only), the other patients of the account, and
 * the pending signature the terms hold until they are accepted.
 */
data class ListingTermsData(
    val showRegulations: Boolean = false,
    val regulationsTitle: UiText = UiText.PlainText.EMPTY,
    val regulations: List<UiText> = emptyList(),
    val otherPatientCount: Int = 0,
    val signResult: SignResult.Listing1177? = null,
    val patient: PatientListing? = null,
    val clinicData: ClinicData? = null,
    val skipSignAnalytics: Boolean = false,
)

/** The icon of the clinic's sign method on the sign button. */
enum class SignTypeIcon(val drawableRes: Int) {
    BankId(R.drawable.ic_sign_type_bankid),
    Sign1177(R.drawable.ic_sign_type_1177),
}

/** The business hours are closed: a conversation can't be created now. */
class ClosedHoursException(val businessHours: BusinessHoursReminder) :
    IllegalStateException("Closed: ${businessHours.openTimesDescription}")

/** Whom the listing is for: several listable patients to choose from, or a single one. */
sealed interface ListingPatients {
    data object Multiple : ListingPatients

    /** otherPatientCount: the account's other patients. */
    data class Single(val patient: PatientListing, val clinic: ClinicData, val otherPatientCount: Int) : ListingPatients
}

/**
 * Who can be listed at a clinic, and whether the clinic lists through the automated 1177 flow.
 */
class ListingUseCase {
    /**
     * Several patients that can be listed give Multiple, one gives Single; none is a failure.
     */
    fun getListingPatients(patients: List<PatientListing>, clinic: ClinicData): Result2<ListingPatients> {
        val listable = patients.filter { it.listingPossible }
        return when {
            listable.size > 1 -> Result2.Success(ListingPatients.Multiple)
            listable.size == 1 -> Result2.Success(ListingPatients.Single(listable.first(), clinic, patients.size - 1))
            else -> Result2.Failure(error = IllegalStateException("No listable patients found"))
        }
    }

    fun isAutomated1177Listing(clinic: ClinicData): Boolean =
        clinic.signType == SignType.Sign1177 && clinic.signMode == SignMode.Auto
}

data class ClinicViewed(val clinic: String) : NamedAttributes("listing.clinic.viewed", mapOf("clinic" to clinic))

data class ClinicPostponed(val clinic: String) : NamedAttributes("listing.clinic.postponed", mapOf("clinic" to clinic))

data object ClinicIntentViewed : NamedAttributes("listing.clinic.intent_viewed")

/** signMethod: "bank_id" or "1177". */
data class SignStarted(val signMethod: String, val clinic: String) :
    NamedAttributes("listing.sign.started", mapOf("sign_method" to signMethod, "clinic" to clinic))
