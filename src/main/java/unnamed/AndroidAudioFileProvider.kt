/*
 * Maps each call tone the provider is asked for to a raw resource and opens it as an asset file
 * descriptor.
 */
package unnamed

import android.content.Context
import android.content.res.AssetFileDescriptor

/** Opens the call tones from the app's raw resources. */
class AndroidAudioFileProvider(private val context: Context) : AudioFileProvider {
    /**
     * The descriptor is not closed here, so the caller must close it.
     */
    override fun get(file: AudioFileProvider.AudioFile): AssetFileDescriptor =
        context.resources.openRawResourceFd(
            when (file) {
                AudioFileProvider.AudioFile.OUTGOING -> R.raw.outgoing_call_tone
                AudioFileProvider.AudioFile.INCOMING -> R.raw.incoming_call_ringtone
            }
        )
}
