package unnamed

import android.content.res.AssetFileDescriptor

/**
 * One clip for AudioClipPlayer: the descriptor of the asset file it plays from, and how many
 * plays remain (-1 repeats it endlessly).
 */
class AudioFileHandle(val descriptor: AssetFileDescriptor, var position: Int = 1)
