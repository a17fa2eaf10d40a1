package unnamed

import androidx.compose.runtime.Composer

object ComposeGroups {
    /**
     * Closes the current replaceable group, opens the next one under [key] and reports whether
     * [value] is a different instance than at the last composition.
     */
    @JvmStatic
    fun restartGroupChanged(key: Int, composer: Composer, value: Any?): Boolean {
        composer.endReplaceableGroup()
        composer.startReplaceableGroup(key)
        return composer.changedInstance(value)
    }
}
