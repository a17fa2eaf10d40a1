/*
 * Growable LongArray buffer where size counts filled slots and build copies only those; storage
 * must be assigned before use.
 */
package unnamed

import kotlin.math.max

class LongArrayBuilder : PrimitiveArrayBuilder<LongArray>()
{
	lateinit var storage: LongArray
	var size: Int = 0
	override val position: Int get() = size

	override fun build(): LongArray
	{
		val copyOf = storage.copyOf(size)
		return copyOf
	}

	override fun ensureCapacity(requiredCapacity: Int)
	{
		if (storage.size < requiredCapacity)
		{
			// Needing 5 from capacity 4 gives 8; needing 20 gives 20.
			val newSize = storage.size * 2
			storage = storage.copyOf(max(requiredCapacity, newSize))
		}
	}
}
