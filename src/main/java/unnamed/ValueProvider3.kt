/*
 * Holds a fixed Size2 that awaitSize returns at once; equality and hash depend only on it.
 */
package unnamed

class ValueProvider3(val value: Size2) : Sizeable {
    override suspend fun awaitSize(): Size2 = value

    override fun equals(other: Any?): Boolean {
        return this === other || other is ValueProvider3 && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
