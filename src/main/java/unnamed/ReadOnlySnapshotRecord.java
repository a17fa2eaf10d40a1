/*
 * Read-only snapshot with a reference count: it starts held once, dispose drops that hold, and
 * release runs when the count reaches zero. Writes are refused, and nested snapshots reuse its id
 * and invalid set while merging observers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlySnapshotRecord extends SnapshotBase {
    public final Function1<Object, Unit> onChanged;
    /**
     * Counts holders; release runs only when it falls to zero.
     */
    public int refCount;

    public ReadOnlySnapshotRecord(int snapshotId, @NotNull InvalidSnapshotSet invalid, Function1<Object, Unit> onChanged) {
        super(snapshotId, invalid);
        this.onChanged = onChanged;
        // Starts at 1 for the creator's own hold, which dispose gives back.
        this.refCount = 1;
    }

    @Override
    public final Function1<Object, Unit> getOnChanged() {
        return this.onChanged;
    }

    @Override
    public final Function1<Object, Unit> getReadObserver() {
        return null;
    }

    @Override
    public final void dispose() {
        // Already-disposed snapshots return early, so repeated dispose calls never decrement
        // twice.
        if (this.disposed) {
            return;
        }
        decrementRefCount();
        super.dispose();
    }

    @Override
    public final boolean isValid() {
        return true;
    }

    @Override
    public final void incrementRefCount() {
        this.refCount++;
    }

    @Override
    public final void decrementRefCount() {
        int i = this.refCount - 1;
        this.refCount = i;
        // Release happens only on the decrement that reaches zero, not on later ones.
        if (i == 0) {
            release();
        }
    }

    @Override
    public final void rejectWrite(@NotNull SnapshotStateObject state) {
        SnapshotSupport.Companion companion = SnapshotSupport.Companion;
        // Always throws, so no state object can be modified through this snapshot.
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final void notifyApplied() {
    }

    @Override
    @NotNull
    public final SnapshotBase takeNestedSnapshot(Function1<Object, Unit> function1) {
        // checkOpen runs first; the child reuses this id and invalid set, with the given observer
        // merged with this snapshot's onChanged.
        SnapshotSupport.checkOpen(this);
        return new NestedReadOnlySnapshot(this.snapshotId, this.invalidSet,
                SnapshotSupport.mergeObservers(function1, this.onChanged, true), this);
    }
}
