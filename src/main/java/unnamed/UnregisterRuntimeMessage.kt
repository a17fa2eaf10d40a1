/*
 * Returns, when invoked, the error text logged when unregistering the network callback throws a
 * RuntimeException.
 */
package unnamed

@Suppress(
    "ObjectPropertyNaming",
)
object UnregisterRuntimeMessage : () -> String {
    @Suppress("ObjectPropertyNaming")
    private const val ConnectivityManagerUnregisterRuntimeMessage =
        "We couldn't unregister the Network Callback"

    override fun invoke(): String = ConnectivityManagerUnregisterRuntimeMessage
}
