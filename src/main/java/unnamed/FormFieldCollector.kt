/*
 * Appends URL-encoded key=value strings to the given list and exposes that list as one entry, or
 * wraps a copy of it in a completed task. addEncodedPair changes the list passed in, so anyone
 * holding that list sees the new pairs.
 */
package unnamed

import com.google.android.gms.tasks.Task
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

class FormFieldCollector(
    private val pairs: List<String>,
) : Requester.FormEncoder, TaskContinuation, TrackIndex {

    /**
     * The list must really be an ArrayList or the cast throws. Only the value is UTF-8 encoded and
     * the key goes in as is, so key a with value "b c" gives "a=b+c".
     */
    @Throws(UnsupportedEncodingException::class)
    override fun addEncodedPair(key: String, value: String) {
        (pairs as ArrayList<String>).add(
            String.format(
                Locale.US,
                "%s=%s",
                key,
                URLEncoder.encode(value, "UTF-8"),
            )
        )
    }

    override fun getCount(): Int = 1

    override fun getTimestamp(pos: Int): Long {
        // Only position 0 exists, matching the count of one.
        ArgumentChecks.require(pos == 0)
        return 0L
    }

    override fun locate(timestamp: Long): Int {
        // Negative timestamps give index 0, and zero or above gives -1.
        return if (timestamp < 0L) {
            0
        } else {
            -1
        }
    }

    override fun getEntries(timestamp: Long): List<String> {
        return if (timestamp < 0L) {
            emptyList()
        } else {
            pairs
        }
    }

    override fun then(component: Task): Any {
        // The copy keeps pairs added later out of the task's result.
        val warrantCodes = pairs.toCollection(ArrayList())
        return warrantCodes.let(TaskResults::completed)
    }
}
