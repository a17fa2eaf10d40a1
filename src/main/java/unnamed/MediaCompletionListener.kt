/*
 * Calls playNext on the wrapped player whenever playback completes, ignoring which MediaPlayer
 * finished.
 */
package unnamed

import android.media.MediaPlayer

class MediaCompletionListener(
    private val audioClipPlayer: AudioClipPlayer,
) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) {
        audioClipPlayer.playNext()
    }
}
