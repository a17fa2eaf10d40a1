/*
 * A job that also acts as DataStoreState; completeExceptionally stores the cause as a
 * CompletedExceptionally and returns tryComplete's result.
 */
package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import org.jetbrains.annotations.NotNull;

public final class DataStoreJob<T> extends CancellableJob2 implements DataStoreState<T> {

    public DataStoreJob(boolean active) {
        super(active);
    }

    @Override
    public final boolean completeExceptionally(@NotNull Throwable cause) {
        return tryComplete(new CompletedExceptionally(cause, false));
    }
}
