/*
 * Forwards the SizeMeasurer stored under StateHolder5.Key to the callback, but only when it
 * differs by equals from the last one forwarded.
 */
package unnamed

import kotlin.Unit

class StateChangeListener2(
    private val callback: (SizeMeasurer?) -> Unit
) : StateReaderListener {
    /**
     * Starts as null, so a first read of null does not call the callback.
     */
    private var lastValue: SizeMeasurer? = null

    override fun onChanged(reader: StateReader) {
        val currentValue = reader.get(StateHolder5.Key) as SizeMeasurer?
        if (currentValue != lastValue) {
            lastValue = currentValue
            callback(currentValue)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StateChangeListener2) return false
        // Two listeners count as equal when they wrap the very same callback instance, and
        // hashCode follows the callback to stay consistent with that.
        return other.callback === this.callback // identity comparison
    }

    override fun hashCode(): Int = callback.hashCode()
}
