package unnamed

import android.net.Uri
import android.net.UrlQuerySanitizer

/**
 * The link's query parameters.
 */
fun Uri.toQuerySanitizer(): UrlQuerySanitizer = UrlQuerySanitizer(toString())

fun parseQuery(uri: Uri): UrlQuerySanitizer = uri.toQuerySanitizer()

/**
 * Whether the link's show parameter names [target], as in ?show=profile.
 */
fun UrlQuerySanitizer.hasTarget(target: String): Boolean = getValue("show") == target

/**
 * Marks a handler that turns links into navigation.
 */
interface DeepLinkProvider
