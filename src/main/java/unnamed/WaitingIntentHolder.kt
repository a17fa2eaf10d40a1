package unnamed

import android.content.Intent

/**
 * An intent the SDK could not handle yet; the session service hands it on once the SDK is ready
 * and then clears it.
 */
class WaitingIntentHolder {
    var value: Intent? = null
}
