/*
 * Returns, when invoked, the error text logged when unregistering the network callback throws a
 * SecurityException.
 */
package unnamed

@Suppress(
    "ObjectPropertyNaming",
)
object UnregisterSecurityMessage : () -> String {
    @Suppress("ObjectPropertyNaming")
    private const val ConnectivityManagerUnregisterSecurityMessage =
        "We couldn't unregister the Network Callback"

    override fun invoke(): String = ConnectivityManagerUnregisterSecurityMessage
}
