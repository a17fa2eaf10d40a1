/*
 * An open IOException subtype that carries only an optional message.
 */
package unnamed

import java.io.IOException

open class StorageException(message: String?) : IOException(message)
