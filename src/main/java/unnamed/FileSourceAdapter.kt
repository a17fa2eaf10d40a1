/*
 * Wraps each received file in a LocalImageRemoved event and forwards it.
 */
package unnamed

import java.io.File

internal class FileSourceAdapter(val callback: (ChatEvent2) -> Unit) : (File) -> Unit {
    override fun invoke(file: File) {
        callback(ChatEvent2.LocalImageRemoved(file))
    }
}
