package unnamed

/**
 * Settings of the client app that screens read at run time.
 */
interface ClientConfiguration {
    fun getSupportEmail(): String
}
