/*
 * Job whose childCancelled always returns false, so a failing child does not cancel it, as with a
 * supervisor job.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;
import org.jetbrains.annotations.NotNull;

public final class NonCancellingHandler extends JobImpl {
    @Override
    public final boolean childCancelled(@NotNull final Throwable t) {
        return false;
    }

    public NonCancellingHandler(final Job parent) {
        super(parent);
    }
}
