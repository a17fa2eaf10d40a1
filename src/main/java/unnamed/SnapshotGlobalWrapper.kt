/*
 * Represents the global snapshot, which cannot be applied or reference-counted. Nested snapshots
 * are built inside runInGlobal, with ids taken under lock from the shared nextSnapshotId counter.
 * The write observer is fixed at construction from the registered global write observers.
 */
package unnamed

internal class SnapshotGlobalWrapper(
    id: Int,
    invalid: SnapshotIdSet
) : BaseSnapshot(id, invalid, null, globalWriteObserver()) {

    /**
     * Applying goes through advanceGlobalSnapshot instead; reading this property always throws
     * IllegalStateException.
     */
    override val nestedSnapshot: ApplyResult
        get() = error("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot")

    override fun incrementRefCount() = unsupported()

    override fun decrementRefCount() = unsupported()

    override fun dispose() {
        synchronized(lock) {
            // A negative id marks the snapshot as already disposed, so its id is released at most
            // once.
            if (id >= 0) {
                releaseSnapshotId(id)
                id = -1
            }
        }
    }

    override fun takeNestedMutableSnapshot(
        readObserver: ((Any) -> Unit)?,
        writeObserver: ((Any) -> Unit)?
    ): BaseSnapshot =
        runInGlobal { invalid ->
            val id = synchronized(lock) { nextSnapshotId++ }
            BaseSnapshot(id, invalid, readObserver, writeObserver)
        }

    override fun takeNestedSnapshot(readObserver: ((Any) -> Unit)?): Snapshot =
        runInGlobal { invalid ->
            val id = synchronized(lock) { nextSnapshotId++ }
            ReadonlySnapshot(id, invalid, readObserver)
        }

    override fun notifyObjectsInitialized() {
        notifyApplied()
    }
}

// Uses the only registered write observer directly, otherwise one that forwards to all of them
private fun globalWriteObserver() = synchronized(lock) {
    val observers = globalWriteObservers
    val single = observers.singleOrNull()
    if (single != null) single else { state: Any ->
        observers.forEach { it(state) }
    }
}
