/*
 * A one-argument function object whose kind selects a check on its argument, with the companion
 * keeping one shared instance per kind. Kinds 1 and 3 ask a File whether it is a regular file or
 * writable, and kinds 0 and 2 forward to ReadCheck and FileUtils2. Any other kind only casts to
 * List and returns Unit.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import java.io.File

class FileCheckLambda(arity: Int, val kind: Int) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // An argument of the wrong type for the kind throws ClassCastException.
        return when (kind) {
            0 -> {
                p1 as FileNode
                ReadCheck.check(p1)
            }
            1 -> {
                p1 as File
                p1.isFile
            }
            2 -> FileUtils2.validate(p1)
            3 -> {
                p1 as File
                p1.canWrite()
            }
            else -> {
                p1 as List<*>
                Unit
            }
        }
    }

    companion object {
        @JvmField
        val READ_CHECK = FileCheckLambda(1, 0)
        @JvmField
        val IS_FILE = FileCheckLambda(1, 1)
        @JvmField
        val VALIDATE = FileCheckLambda(1, 2)
        @JvmField
        val CAN_WRITE = FileCheckLambda(1, 3)
        @JvmField
        val IGNORE_LIST = FileCheckLambda(1, 4)
    }
}
