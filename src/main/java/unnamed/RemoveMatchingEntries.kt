/*
 * Scans the owner's subscription map when dirtyFlags equals slotId, the map is still the owner's
 * subscriptions and the subscriber is a JournalSubscriber. Each occupied slot whose stored slot id
 * differs from slotId has its key recorded against the owner in the subscriber's tracker and is
 * then erased. JournalEntry keys are also added to the subscriber's list unless tracker.key
 * contains them, and they are passed to derivedStates.onRemoved when derivedStates is set.
 */
package unnamed

class RemoveMatchingEntries(
    private val owner: Cx1,
    private val slotId: Int,
    private val set: OpenAddressHashMap<Any>,
) : Function1<Subscriber2, Unit> {
    override fun invoke(subscriber: Subscriber2) {
        val owner = owner
        if (owner.dirtyFlags == slotId && set == owner.subscriptions && subscriber is JournalSubscriber) {
            // Each control word packs eight slot bytes; a byte below 0x80 marks an occupied slot.
            val groups = set.controlBytes
            val lastIndex = groups.size - 2

            if (lastIndex >= 0) {
                for (i in 0..lastIndex) {
                    var slot = groups[i]
                    if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                        // For i below lastIndex, (i - lastIndex).inv() is non-negative, so its top
                        // bit shifts to 0 and 8 slots are read. At i == lastIndex, inv gives -1,
                        // which shifts to 1, so only 7 slots are read and the loop then stops.
                        val bitCount = 8 - (i - lastIndex).inv().ushr(31)
                        for (j in 0 until bitCount) {
                            if ((slot and 0xffL) < 128L) {
                                // Index into _keys and slotIds; for example, group 2, byte 3 gives
                                // 19.
                                val k = (i shl 3) + j
                                val item = set._keys[k]
                                val scopeIsDifferentInstance = set.slotIds[k] != slotId
                                if (scopeIsDifferentInstance) {
                                    subscriber.tracker.record(item, owner)

                                    if (item is JournalEntry) {
                                        with(subscriber) {
                                            if (!tracker.key.contains(item)) {
                                                list.add(item)
                                            }
                                        }
                                        val derivedStates = owner.derivedStates
                                        if (derivedStates != null) {
                                            derivedStates.onRemoved(item)
                                        }
                                    }
                                }
                                if (scopeIsDifferentInstance) {
                                    set.eraseSlot(k)
                                }
                            }
                            // Shifts the next slot's control byte into the low byte tested above.
                            slot = slot shr 8
                        }
                        if (bitCount != 8) break
                    }
                }
            }
        }
    }
}
