package unnamed

import java.io.File

/**
 * Deletes the file, or a folder with everything in it, and never throws: a failure only gives
 * false. The chat clears an unfinished camera file with it.
 */
fun deleteQuietly(file: File): Boolean =
    try {
        file.deleteRecursively()
    } catch (e: Exception) {
        false
    }
