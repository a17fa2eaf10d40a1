/*
 * Holds metadata for one path: a validity flag, an optional comment, size, time, dimension and
 * index fields, where -1 or null marks a value that was not given, and a list of child entries.
 */
package unnamed

import java.util.ArrayList
import okio.Path

class FileEntry(
    val canonicalPath: Path,
    val valid: Boolean,
    val comment: String = "",
    val timestamp: Long = -1,
    val lastModified: Long = -1,
    val size: Long = -1,
    val depth: Int = -1,
    val position: Long = -1,
    val width: Int = -1,
    val height: Int = -1,
    val startTime: Long? = null,
    val endTime: Long? = null,
    val duration: Long? = null,
    val firstIndex: Int? = null,
    val lastIndex: Int? = null,
    val count: Int? = null,
) {
    /**
     * Starts empty for every new entry, and nothing in this class adds to it.
     */
    val entries = ArrayList<FileEntry>()
}
