/*
 * Holds the WorkManager log tag for input merging, built with Logger.tagWithPrefix.
 */
package unnamed

import androidx.work.Logger.tagWithPrefix

object InputMergerTags {
    @JvmField
    val tag: String = tagWithPrefix("InputMerger")
}
