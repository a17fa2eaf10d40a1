package unnamed

/**
 * Pairs an application id with its feature configuration. Equality compares both fields.
 */
data class RumConfiguration(
    val applicationId: String,
    val featureConfiguration: ActionData.Configuration
)
