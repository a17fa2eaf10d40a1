/*
 * Deletes a file or whole directory tree and turns two kinds of failure, FileNotFoundException and
 * SecurityException, into a false result with an error logged to maintainer and telemetry targets;
 * any other exception propagates to the caller.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import java.io.File
import java.io.FileNotFoundException
import java.util.Locale

internal class FileDeleter(
    private val internalLogger: InternalLogger
) {

    fun delete(target: File): Boolean {
        return try {
            // deleteRecursively itself returns false without throwing when some entries cannot be
            // removed, so a false result does not always come with a log entry.
            target.deleteRecursively()
        } catch (e: FileNotFoundException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.MAINTAINER,
                    InternalLogger.Target.TELEMETRY
                ),
                messageBuilder = {
                    String.format(Locale.US, "Unable to delete file: %s", target.path)
                },
                throwable = e
            )
            false
        } catch (e: SecurityException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(
                    InternalLogger.Target.MAINTAINER,
                    InternalLogger.Target.TELEMETRY
                ),
                messageBuilder = {
                    String.format(Locale.US, "Unable to delete file: %s", target.path)
                },
                throwable = e
            )
            false
        }
    }
}
