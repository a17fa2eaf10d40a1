package unnamed

/**
 * Which urgent-care list to show; value is the "type" the deep links and the appointments call
 * carry.
 */
enum class UrgentCareActionType(val value: String) {
    URGENT_CARE("urgent_care"),
    URGENT_CARE_NIGHT("urgent_care_night"),
    URGENT_CARE_SKIN_MOLE("urgent_care_skin_mole"),
    URGENT_CARE_ALL_CLINICS("urgent_care_all_clinics"),
}
