/*
 * Snapshot that only observes reads: modifying a state throws, there is no write observer, and it
 * stays registered with a parent snapshot until disposed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlySnapshot extends StateSnapshot {
  public final Function1<Object, Unit> onChanged;

  @NotNull
  public final StateSnapshot parentState;

  public ReadOnlySnapshot(final int id, final @NotNull InvalidIdSet specifiedInvalid,
      final Function1<Object, Unit> onChanged, final @NotNull StateSnapshot parentState) {
    super(id, specifiedInvalid);
    this.onChanged = onChanged;
    this.parentState = parentState;
    // The parent counts this snapshot as nested from construction until dispose calls
    // nestedDeactivated.
    parentState.nestedActivated();
  }


  @Override
  public Function1<Object, Unit> getReadObserver() {
    return this.onChanged;
  }

  @Override
  public Function1<Object, Unit> getWriteObserver() {
    return null;
  }

  @Override
  public void dispose() {
    // The disposed check makes a second dispose do nothing, so the parent is deactivated only
    // once.
    if (!this.disposed) {
      // The id is closed and released only when it differs from the parent's id.
      if (this.id != this.parentState.getId()) {
        this.closeAndRelease();
      }

      this.parentState.nestedDeactivated();
      super.dispose();
    }
  }

  @Override
  public boolean isReadOnly() {
    return true;
  }


  @Override
  public void nestedActivated() {
    SnapshotErrors.unsupported();
    // If unsupported returns, throw null raises NullPointerException, so this method never returns
    // normally.
    throw null;
  }

  @Override
  public void nestedDeactivated() {
    SnapshotErrors.unsupported();
    throw null;
  }

  @Override
  public void onObjectsInitialized() {

  }

  @Override
  public void recordModified(final TrackedState record) {
    Snapshots.Defaults defaults = Snapshots.DEFAULTS;
    IllegalStateException ex = new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    throw ex;
  }

  @Override
  public StateSnapshot takeNestedSnapshot(final Function1 readObserver) {


    // The nested snapshot reuses this id, invalid set and parent, and its constructor registers it
    // with that parent once more.
    return new ReadOnlySnapshot(
        this.id,
        this.invalid,
        Snapshots.mergeObservers(readObserver, this.onChanged, true),
        this.parentState
    );
  }
}
