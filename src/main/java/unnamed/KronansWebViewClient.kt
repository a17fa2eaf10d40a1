package unnamed

import android.app.Activity
import android.webkit.WebView
import javax.inject.Inject

/**
 * The pharmacy screen's web client: the base client's URL handling and logging, and a listener
 * told when a page has finished loading.
 */
class KronansWebViewClient @Inject constructor(activity: Activity) : BaseWebViewClient(activity) {

    interface Listener {
        fun hideRefreshing()
    }

    var listener: Listener? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        listener?.hideRefreshing()
    }
}
