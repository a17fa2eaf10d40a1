/*
 * Orders Files by the key FileKeySource.keyOf extracts from each one.
 */
package unnamed

import java.io.File

class FileComparator<T>(val keyExtractor: FileKeySource) : kotlin.Comparator<T> {
    /**
     * Elements that are not Files throw ClassCastException. compareValues puts a null key before
     * any non-null key.
     */
    override fun compare(a: T, b: T): Int =
        compareValues(FileKeySource.keyOf(keyExtractor, a as File), FileKeySource.keyOf(keyExtractor, b as File))
}
