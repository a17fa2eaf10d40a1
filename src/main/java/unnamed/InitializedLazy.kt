package unnamed

import java.io.Serializable

/** A Lazy that already holds its value (what a serialized lazy reads back as). */
internal class InitializedLazy<out T>(override val value: T) : Lazy<T>, Serializable {
    override fun isInitialized(): Boolean = true

    override fun toString(): String = value.toString()
}
