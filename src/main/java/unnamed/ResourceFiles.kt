package unnamed

import okio.Path

/**
 * Which entries of a resource jar are kept: every file but compiled classes.
 */
internal object ResourceFiles {
    fun isIncluded(path: Path): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
