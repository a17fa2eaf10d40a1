package unnamed

import okio.Path as OkioPath

/**
 * Which entries of a resource jar are kept: every file but compiled classes.
 */
internal object ResourceFiles {
    fun isIncluded(path: OkioPath): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
