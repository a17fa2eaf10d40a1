/*
 * Implements two callback interfaces using one untyped pair of fields, casting them differently
 * for a download result and for a registry lookup.
 */
package unnamed

import java.io.File

// Holds two captured values; each callback interprets them differently.
class SlaveCallback(val slave: Any?, val value: Any?): ValueResolver.Callback, FileDownloadTask.Callback {
    override fun onSuccess(file: File) {
        slave as SlaveManager.Slave
        slave.source = value as FileSource?
        slave.file = file
        // Runs only after source and file are set, so the callback sees both.
        slave.onFileReady?.run()
    }

    override fun resolve(): Any = (slave as RegistryHolder).registry.lookup(value as RegistryKey?)
}
