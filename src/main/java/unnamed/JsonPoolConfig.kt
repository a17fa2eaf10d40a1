/*
 * Reads the pool size once, when the object is first initialized.
 */
package unnamed

internal object JsonPoolConfig {
    private val defaultPoolSize: Int
        get() = runCatching {
            System.getProperty("kotlinx.serialization.json.pool.size").toIntOrNull()
        }.getOrNull() ?: (1 shl 21)

    val POOL_SIZE: Int = defaultPoolSize
}
