package unnamed

import android.webkit.ValueCallback

/**
 * Result of the listing post script. The script only starts the post, so its value carries no
 * response data (the outcome arrives through the page bridge); it is logged.
 */
internal class ListingScriptCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        Logger.debug("Listing post script started: $value")
    }
}
