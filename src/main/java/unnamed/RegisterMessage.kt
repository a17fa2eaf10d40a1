/*
 * Returns, when invoked, the error text logged when the connectivity service is unavailable during
 * callback registration.
 */
package unnamed

@Suppress(
    "ObjectPropertyNaming",
)
object RegisterMessage : () -> String {
    @Suppress("ObjectPropertyNaming")
    private const val ConnectivityManagerRegisterMessage =
        "We couldn't register a Network Callback, the network information reported will be" +
                " less accurate."

    override fun invoke(): String = ConnectivityManagerRegisterMessage
}
