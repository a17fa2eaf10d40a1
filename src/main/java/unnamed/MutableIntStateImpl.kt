/*
 * Holds an Int as a snapshot state object whose value lives in an IntStateRecord chain. Reads go
 * through Snapshots.readable, and writes replace the value in an overwritable record.
 */
package unnamed

open class MutableIntStateImpl(value: Int) : PolicyStateRecord<Int>, MutableIntState, StateObjectImpl() {
    override fun mergeRecords(
        previous: ViewNode,
        current: ViewNode,
        applied: ViewNode
    ): ViewNode? {
        // Concurrent changes merge only when the current and applied values are equal; otherwise
        // null reports a conflict.
        if ((current as IntStateRecord).current != (applied as IntStateRecord).current) return null
        return current
    }

    override fun binding(): Binding<Int> = SnapshotPolicies.structuralEquality
    override val intValue: Int get() = Snapshots.readable(record, this).current

    class IntStateRecord(var current: Int) : ViewNode() {
        override fun assign(value: ViewNode) {
            this.current = (value as IntStateRecord).current
        }

        override fun create(): ViewNode {
            return IntStateRecord(this.current)
        }
    }

    override fun prependStateRecord(value: ViewNode) {
        this.record = value as IntStateRecord
    }

    override fun setIntValue(value: Int) {
        val currentRecord = Snapshots.current(record)
        // Writing the same value does nothing and sends no notification. Otherwise the record is
        // chosen and changed under Snapshots.lock, and the write is reported after the lock is
        // released.
        if (currentRecord.current != value) {
            val firstRecord = record
            val snapshot: Snapshot
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                val candidate = Snapshots.overwritableRecord(firstRecord, this, snapshot, currentRecord)
                candidate.current = value
            }
            Snapshots.notifyWrite(snapshot, this)
        }
    }

    override fun toString(): String {
        return "MutableIntState(value=${Snapshots.current(record).current})@${hashCode()}"
    }

    override fun firstStateRecord(): ViewNode {
        return record
    }

    /**
     * Holds the head of the record chain; it starts with the constructor value, and
     * prependStateRecord replaces it.
     */
    var record: IntStateRecord = IntStateRecord(value)

}
