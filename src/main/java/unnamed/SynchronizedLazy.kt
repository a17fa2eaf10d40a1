/*
 * Computes a value once on first access, using double-checked locking on the given lock or on
 * itself.
 */
package unnamed

import java.io.Serializable

internal class SynchronizedLazy<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
    private var initializer: (() -> T)? = initializer
    
    /**
     * DefaultHolder2 marks the uninitialized state, so a null result is still cached.
     */
    @Volatile private var cachedValue: Any? = DefaultHolder2
    private val lock = lock ?: this

    override val value: T
        get() {
            val _v1 = cachedValue
            if (_v1 !== DefaultHolder2) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }
            
            // If the initializer throws, the sentinel and the initializer stay in place, and the
            // next access retries.
            return synchronized(lock) {
                val _v2 = cachedValue
                if (_v2 !== DefaultHolder2) {
                    @Suppress("UNCHECKED_CAST") (_v2 as T)
                } else {
                    val typedValue = initializer!!()
                    cachedValue = typedValue
                    // Dropping the initializer releases whatever it captured.
                    initializer = null
                    typedValue
                }
            }
        }

    override fun isInitialized(): Boolean = cachedValue !== DefaultHolder2

    override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces evaluation and writes an InitializedLazy holding the value.
     */
    private fun writeReplace(): Any = InitializedLazy(value)
}
