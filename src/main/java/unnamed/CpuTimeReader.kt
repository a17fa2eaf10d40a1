/*
 * Reads this process's CPU time from /proc/self/stat as a vital value. It returns null when the
 * file is missing or unreadable, when the text can't be read, or when the field is absent or not
 * numeric.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.internal.persistence.file.canReadSafe
import com.datadog.android.core.internal.persistence.file.existsSafe
import com.datadog.android.core.internal.persistence.file.readTextSafe
import java.io.File
import kotlin.text.Charsets

class CpuTimeReader(
    private val internalLogger: InternalLogger,
) : VitalReader {

    private val statFile: File = STAT_FILE

    override fun readVitalData(): Double? {
        with(statFile) {
            if (!existsSafe(internalLogger)) return null
            if (!canReadSafe(internalLogger)) return null
            val contents = readTextSafe(Charsets.UTF_8, internalLogger) ?: return null
            // The text is split on single spaces and the field at index 13 is parsed. A short line
            // or a non-numeric field gives null instead of throwing.
            val cpuTime = contents.split(' ').getOrNull(PROC_STAT_UTIME_INDEX)?.toDoubleOrNull()
            return cpuTime
        }
    }

    companion object {
        private val STAT_FILE: File = File("/proc/self/stat")

        // Zero-based position of the utime field in /proc/self/stat
        private const val PROC_STAT_UTIME_INDEX = 13
    }
}
