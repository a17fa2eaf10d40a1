package unnamed

/**
 * Holds a dependency on the [ClinicRepository].
 */
class ClinicHolder(
    @JvmField val clinicRepository: ClinicRepository,
)
