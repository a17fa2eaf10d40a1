/*
 * Reports on the main dispatcher whether a pass over the pdf folder in the app cache finished
 * without an exception. An exception caught inside the pass leaves the result false.
 */
package unnamed

import java.io.File
import java.time.LocalDateTime
import java.time.OffsetDateTime
import kotlin.io.FileWalkDirection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CleanCachedFilesCoroutine(val helper: PdfFileHelper) {

    suspend fun run(): Boolean {
        val pdfDirectory = File(helper.context.cacheDir, "pdf")
        var success = false
        try {
            if (pdfDirectory.exists()) {
                val now = LocalDateTime.now()
                val localDateTime = now.minusDays(3)

                val dateTime = OffsetDateTime.now()
                val zoneOffset = dateTime.offset
                pdfDirectory.walk(FileWalkDirection.TOP_DOWN).iterator()
                // The walk always ends in a NullPointerException, which is caught below.
                throw NullPointerException()
            }
            // Only reached when the pdf folder does not exist, so a missing folder counts as
            // success.
            success = true
        } catch (e: Exception) {
        }
        return withContext(Dispatchers.Main) {
            success
        }
    }

}
