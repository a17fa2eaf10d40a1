package unnamed

import androidx.work.Logger as ExceptionLogger

/**
 * JvmField exposes this as a plain static field to Java callers, without a getter.
 */
@JvmField
val tag: String = ExceptionLogger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
