package unnamed

/** A string value that can be read and replaced (CodecUtils is one). */
interface StringValueStore {
    fun getValue(): String

    fun setValue(value: String)
}
