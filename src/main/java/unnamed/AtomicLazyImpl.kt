package unnamed

import java.io.Serializable
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Lazy value whose initializer may run on several threads at once. Only the first result stored by
 * compare-and-set is kept and returned.
 */
private class AtomicLazyImpl<T> : Lazy<T>, Serializable {
    // Looked up by name in VALUE_UPDATER
    @JvmField
    @Volatile
    var I: Any? = DefaultHolder2

    @JvmField
    @Volatile
    var initializer: (() -> T)? = null

    constructor() {
        // The no-argument constructor always throws, so instances come only from the Int overload.
        throw NullPointerException()
    }

    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    override val value: T
        get() {
            val _v1 = I
            if (_v1 !== DefaultHolder2) {
                @Suppress("UNCHECKED_CAST")
                return _v1 as T
            }

            val initializerValue = initializer
            if (initializerValue != null) {
                val typedValue = initializerValue()
                do {
                    if (VALUE_UPDATER.compareAndSet(this, DefaultHolder2, typedValue)) {
                        // Dropping the initializer frees what it captured, and later callers skip
                        // running it.
                        initializer = null
                        return typedValue
                    }
                } while (VALUE_UPDATER.get(this) === DefaultHolder2)
            }

            // if we got here, then someone else invoked `initializer` and succeeded
            // prior to any other thread, so, our value is not necessarily the one used
            // let's check and return it

            @Suppress("UNCHECKED_CAST") val finalValue = I as T
            return finalValue
        }

    override fun isInitialized(): Boolean = I !== DefaultHolder2

    override fun toString(): String =
        if (isInitialized()) value.toString() else "Lazy value not initialized yet."

    /**
     * Serializing forces initialization and writes only the computed value.
     */
    private fun writeReplace(): Any = InitializedLazy(value)

    companion object {
        @JvmField
        val VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            AtomicLazyImpl::class.javaObjectType,
            Any::class.java,
            "I",
        )
    }
}
