package unnamed

import java.io.File
import java.io.FilenameFilter

/**
 * Accepts names ending in ".pdf", matched case-sensitively, except one exact excluded name.
 */
class PdfFileFilter(private val excludeName: String) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean {
        return name.endsWith(".pdf", false) && name != excludeName
    }
}
