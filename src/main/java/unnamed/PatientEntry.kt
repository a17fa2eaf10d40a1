package unnamed

/**
 * One child on the family screen: whether it is listed, its patient id and name, and, for a
 * listed child, its clinic's id and name.
 */
data class PatientEntry(
    val isListed: Boolean,
    val id: String,
    val name: String,
    val clinicId: String?,
    val clinicName: String?,
)
