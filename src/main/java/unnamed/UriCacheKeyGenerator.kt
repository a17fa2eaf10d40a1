package unnamed

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import coil.key.Keyer
import coil.request.Options

/**
 * Builds cache keys for uris. Resource uris get the night-mode bits of [Configuration.uiMode]
 * as a postfix, so day and night variants are keyed apart.
 */
class UriCacheKeyGenerator : Keyer<Uri> {
    override fun key(data: Uri, options: Options): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            // Example: uiMode 0x21 masks to 32 (night) and 0x11 to 16 (day), so keys end in -32 or
            // -16.
            val uiModePostfix = options.context.resources.configuration.let {
                it.uiMode and Configuration.UI_MODE_NIGHT_MASK
            }
            "$data-$uiModePostfix"
        } else {
            // Other uris are keyed by their string alone, whatever the night mode.
            data.toString()
        }
    }
}
