package unnamed

/**
 * Creates the storages of this [Amplitude] instance for [client] and finishes building it.
 */
internal suspend fun Amplitude.identifyInterceptSetup(client: Amplitude): Boolean {
    D = configuration.h().S(client, null)

    // Storage for intercepted identify events
    L = configuration.C().S(client, "amplitude-identify-intercept")

    val setupConfiguration = I()
    a = configuration.S().u(setupConfiguration)

    V(setupConfiguration)
    // Always true; failures in the calls above propagate as exceptions instead of a false result.
    return true
}
