/*
 * Returns, when invoked, the error text logged when the connectivity service is unavailable during
 * unregistration.
 */
package unnamed

@Suppress(
    "ObjectPropertyNaming",
)
object UnregisterErrorMessage : () -> String {
    @Suppress("ObjectPropertyNaming")
    private const val ConnectivityManagerUnregisterErrorMessage =
        "We couldn't unregister the Network Callback"

    override fun invoke(): String = ConnectivityManagerUnregisterErrorMessage
}
