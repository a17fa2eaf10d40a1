package unnamed

import kotlin.Result
import kotlin.time.Duration

/**
 * A key-value store whose entries stop being valid [Duration] after they were put.
 */
interface ExpiringStore<T> {
    fun put(delta: Duration, item: T, key: String): Result<Unit>

    fun get(key: String): Result<T>
}
