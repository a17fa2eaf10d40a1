/*
 * Holds an optional URI, action and MIME type for a deep-link request and prints only the parts
 * that are set.
 */
package unnamed

import android.net.Uri

public class DeepLinkRequest(
    public val uri: Uri?,
    public val action: String?,
    public val mimetype: String?
) {
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavDeepLinkRequest{")
        // Each part is appended only when it is non-null, with a leading space, so a request with
        // all three null prints as NavDeepLinkRequest{ }.
        if (uri != null) {
            sb.append(" uri=")
            sb.append(uri.toString())
        }
        if (action != null) {
            sb.append(" action=")
            sb.append(action)
        }
        if (mimetype != null) {
            sb.append(" mimetype=")
            sb.append(mimetype)
        }
        sb.append(" }")
        return sb.toString()
    }
}
