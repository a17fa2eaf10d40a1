/*
 * Calls the terms callback only when a link equals the fixed terms-of-use link, ignoring case.
 */
package unnamed

internal class TermsLinkHandler(private val onTermsClick: () -> Unit) : (String) -> Unit {
    override fun invoke(link: String) {
        if (link.equals("exampleapp://terms-of-use", ignoreCase = true)) {
            onTermsClick()
        }
    }
}
