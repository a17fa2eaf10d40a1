package unnamed

import android.content.res.AssetFileDescriptor

/** Opens the sound files the call tones play. */
interface AudioFileProvider {
    fun get(file: AudioFile): AssetFileDescriptor

    enum class AudioFile {
        OUTGOING,
        INCOMING,
    }
}
