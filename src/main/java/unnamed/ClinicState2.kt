package unnamed

import se.elnefen.clinic.models.Location
import se.elnefen.clinic.service.models.UniqueSellingPoints

/**
 * The clinic screen: the clinic as loaded (empty texts until then), its load and conversation
 * error dialogs, and whether the patient is listed there. name holds the clinic id, as the view
 * model sets it; plannedOpeningHours is the clinic's note on its hours, categories its offers.
 */
data class ClinicState2(
    val name: String,
    val address: String,
    val location: Location?,
    val consentType: ConsentType,
    val phone: String?,
    val bookingPhone: String?,
    val sellingPoints: UniqueSellingPoints?,
    val isOpen: Boolean,
    val hasUrgentCare: Boolean,
    val openingHours: String,
    val plannedOpeningHours: String,
    val text: String?,
    val loading: Boolean,
    val error: VisibilityState,
    val conversationError: VisibilityState,
    val canContactClinic: Boolean,
    val region: Region2?,
    val isListed: Boolean?,
    val categoryId: Int?,
    val categories: List<String>,
)
