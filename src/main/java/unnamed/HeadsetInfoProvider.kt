package unnamed

import android.content.Context

/** Gives the context whose AudioManager tells which audio output device is connected. */
interface HeadsetInfoProvider {
    val context: Context
}
