package unnamed

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment

/**
 * Takes over a link a web view is about to load. handle returns true when the link was dealt with.
 */
interface UrlHandler {
    fun attach(fragment: Fragment)

    fun handle(uri: Uri, activity: Activity): Boolean
}

typealias UrlHandlerSet = Set<@JvmSuppressWildcards UrlHandler>

typealias LinkHandler = UrlHandler
