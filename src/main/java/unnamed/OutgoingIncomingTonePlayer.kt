/*
 * Plays the outgoing call tone, and the incoming ringtone with vibration, through a single
 * tonePlayer slot shared by both. Each start and stop method is synchronized and checks its own
 * playing flag. A repeated start or stop therefore does nothing until the opposite call is made.
 * Incoming vibration runs on a Timer that fires a VibrateTask every second until stopIncoming
 * cancels it.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.os.Vibrator
import android.provider.Settings
import androidx.core.content.ContextCompat
import java.util.Timer

class OutgoingIncomingTonePlayer(
    private val context: Context,
    private val trackPlayerProvider: TrackPlayerProvider,
    private val systemSettingsProvider: SystemSettingsProvider,
    private val audioFileDescriptorProvider: AudioFileProvider
) {
    /**
     * Both system services are looked up lazily on first use and may be null, which is why every
     * use goes through safe calls.
     */
    private val audioManager by lazy { ContextCompat.getSystemService(context, AudioManager::class.java) }
    private val vibrator by lazy { ContextCompat.getSystemService(context, Vibrator::class.java) }

    private var isOutgoingPlaying = false
    private var isIncomingPlaying = false

    private var tonePlayer: AudioClipPlayer? = null
    private var vibrateTimer: Timer? = null

    @Synchronized
    fun startOutgoing() {
        if (isOutgoingPlaying) return

        audioManager?.mode = 2
        audioManager?.isSpeakerphoneOn = false

        val soundHandle = audioFileDescriptorProvider.get(AudioFileProvider.AudioFile.OUTGOING)

        val player = AudioClipPlayer(false, AudioFileHandle(soundHandle))
        player.playNext()
        tonePlayer = player

        isOutgoingPlaying = true
    }

    @Synchronized
    fun startIncoming() {
        if (isIncomingPlaying) return

        // Silent mode returns before isIncomingPlaying is set, so a later call to startIncoming
        // checks the ringer again.
        if (audioManager?.ringerMode == AudioManager.RINGER_MODE_SILENT) return

        // Sound plays only in normal ringer mode. Vibrate mode skips this block and gets vibration
        // alone.
        if (audioManager?.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            audioManager?.mode = 2
            audioManager?.isSpeakerphoneOn = true

            val soundHandle = audioFileDescriptorProvider.get(AudioFileProvider.AudioFile.INCOMING)
            val player = AudioClipPlayer(true, AudioFileHandle(soundHandle))
            // Any clip already in the shared slot is stopped before the new one replaces it.
            tonePlayer?.stop()
            player.playNext()
            tonePlayer = player
        }

        // A missing setting reads as 0, which means no vibration in normal ringer mode.
        if (audioManager?.ringerMode == AudioManager.RINGER_MODE_VIBRATE || Settings.System.getInt(
                systemSettingsProvider.context.contentResolver, "vibrate_when_ringing", 0
            ) == 1
        ) {
            vibrator?.let { vibrator ->
                vibrateTimer = Timer(false).apply {
                    schedule(VibrateTask(vibrator), 0, 1000)
                }
            }
        }

        isIncomingPlaying = true
    }

    @Synchronized
    fun stopOutgoing() {
        if (!isOutgoingPlaying) return

        tonePlayer?.stop()
        tonePlayer = null
        isOutgoingPlaying = false
    }

    @Synchronized
    fun stopIncoming() {
        if (!isIncomingPlaying) return

        tonePlayer?.stop()
        tonePlayer = null
        // Only startIncoming creates a timer, so only stopIncoming cancels one.
        vibrateTimer?.cancel()
        vibrateTimer = null

        isIncomingPlaying = false
    }

}
