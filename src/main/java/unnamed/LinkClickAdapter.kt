/*
 * Passes each clicked link string unchanged to the wrapped callback.
 */
package unnamed

class LinkClickAdapter(private val onLinkClick: (String) -> Unit) : (String) -> Unit {
    override fun invoke(link: String) {
        onLinkClick(link)
    }
}
