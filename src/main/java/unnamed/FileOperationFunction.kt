/*
 * Two function objects: one lists a directory through a captured FileFilter, the other hands its
 * receiver and captured text to iJ1.B.
 */
package unnamed

import java.io.File
import java.io.FileFilter

class FileOperationFunction (private val filter: FileFilter) : (File) -> Array<out File>? {
    override fun invoke(file: File): Array<out File>? {
        // listFiles returns null when the file isn't a directory or an I/O error occurs.
        return file.listFiles(filter)
    }
}

// Applies the captured text to the given receiver.
class TextPropertyFunction (private val text: String) : (kJ1) -> Unit {
    override fun invoke(receiver: kJ1) {
        iJ1.B(receiver, text)
    }
}
