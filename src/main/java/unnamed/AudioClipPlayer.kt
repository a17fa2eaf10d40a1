/*
 * Plays a queue of audio clips one at a time through MediaPlayer. playNext takes the clip at the
 * head of the queue, builds and prepares a player for it, releases the previous player and starts
 * the new one, whose completion listener receives this instance. The queue and currentPlayer are
 * shared state, and both public methods lock this instance before touching them. A clip's position
 * works as a play count: a clip above 1 stays at the head and is played again on the next call.
 */
package unnamed

import android.media.AudioAttributes
import android.media.MediaPlayer

class AudioClipPlayer(val isGameAudio: Boolean, vararg tracks: AudioFileHandle) {

    private val queue by lazy { tracks.toMutableList() }

    private var currentPlayer: MediaPlayer? = null

    private fun createPlayer(clip: AudioFileHandle): MediaPlayer {
        val mediaPlayer = MediaPlayer()
        val builder = android.media.AudioAttributes.Builder()
        builder.setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        // This later setUsage call is the one that takes effect: voice-communication usage unless
        // isGameAudio is true.
        builder.setUsage(if (!isGameAudio) AudioAttributes.USAGE_VOICE_COMMUNICATION else AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
        mediaPlayer.setAudioAttributes(builder.build())
        mediaPlayer.setDataSource(
            clip.descriptor.fileDescriptor,
            clip.descriptor.startOffset,
            clip.descriptor.length
        )
        // prepare is synchronous, so playNext blocks while it holds the lock.
        mediaPlayer.prepare()
        return mediaPlayer
    }

    fun stop() {
        synchronized(this) {
            // With no current player, stop returns without clearing the queue.
            val currentPlayer = currentPlayer ?: return
            queue.clear()
            currentPlayer.stop()
            currentPlayer.release()
            this.currentPlayer = null
        }
    }

    fun playNext() {
        synchronized(this) {
            if (queue.isEmpty()) return
            val clip = queue.first()
            // Example: a clip at position 3 plays, drops to 2 and stays queued; at 1, 0 or -1 it
            // plays once more and is removed.
            if(clip.position > 1) {
                clip.position--
            }else{
                queue.removeAt(0)
            }
            val mediaPlayer = createPlayer(clip)
            // The old player is released only after the new one is prepared.
            currentPlayer?.release()
            currentPlayer = mediaPlayer
            // A position of -1 repeats the clip endlessly
            mediaPlayer.isLooping = clip.position == -1
            mediaPlayer.setOnCompletionListener(MediaCompletionListener(this))
            mediaPlayer.start()
        }
    }
}
