/*
 * Returns, when invoked, the error text logged when registering the network callback throws a
 * SecurityException.
 */
package unnamed

@Suppress(
    "ObjectPropertyNaming",
)
object RegisterSecurityMessage : () -> String {
    @Suppress("ObjectPropertyNaming")
    private const val ConnectivityManagerRegisterSecurityMessage =
        "We couldn't register a Network Callback, the network information reported will be" +
                " less accurate."

    override fun invoke(): String = ConnectivityManagerRegisterSecurityMessage
}
