/*
 * Holds one shared log tag, built through WorkManager's prefixing helper.
 */
package unnamed

import androidx.work.Logger

@JvmField
val tag: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
