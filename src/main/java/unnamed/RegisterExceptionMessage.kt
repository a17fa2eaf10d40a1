/*
 * Returns, when invoked, the error text logged when registering the network callback throws a
 * non-security exception.
 */
package unnamed

@Suppress(
    "ObjectPropertyNaming",
)
object RegisterExceptionMessage : () -> String {
    @Suppress("ObjectPropertyNaming")
    private const val ConnectivityManagerRegisterExceptionMessage =
        "We couldn't register a Network Callback, the network information reported will be" +
                " less accurate."

    override fun invoke(): String = ConnectivityManagerRegisterExceptionMessage
}
