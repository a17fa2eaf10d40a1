/*
 * Tracks a load as a posted state value plus a one-shot result: updateState posts every state to
 * stateFlow and settles eventFlow only on Success or Failure.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class BackEventState implements LoadResult {
    public final MutableValue<LoadResult.State> stateFlow = new MutableValue<>();
    public final SettableResult<LoadResult.State.Success> eventFlow = new SettableResult<>();

    public BackEventState() {
        // Starting at IN_PROGRESS gives observers a state before any result arrives, while
        // eventFlow stays unset.
        updateState(LoadResult.IN_PROGRESS);
    }

    public final void updateState(@NonNull LoadResult.State state) {
        this.stateFlow.postValue(state);
        if (state instanceof LoadResult.State.Success) {
            this.eventFlow.set((LoadResult.State.Success) state);
        } else if (state instanceof LoadResult.State.Failure) {
            this.eventFlow.setException(((LoadResult.State.Failure) state).error);
        }
    }
}
