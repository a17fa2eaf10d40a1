package unnamed

/**
 * Who reported a taken dose.
 */
enum class VaccinationSource {
    MinistryOfHealth,
    HealthMaintenanceOrganization,
}
