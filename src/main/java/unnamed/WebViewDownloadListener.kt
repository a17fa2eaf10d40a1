package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.webkit.DownloadListener
import android.webkit.WebView

/**
 * Hands a download the page starts to an app that can open its URL.
 */
class WebViewDownloadListener(private val webView: WebView) : DownloadListener {
    override fun onDownloadStart(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimetype: String?,
        contentLength: Long,
    ) {
        try {
            webView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // No installed app can open this URL; the download is ignored.
        }
    }
}
