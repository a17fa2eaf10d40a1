/*
 * Shared singleton that serves as a disposable and child handle doing nothing. dispose has no
 * effect, it has no parent job, and childCancelled returns false, so a child's cancellation is
 * never taken up through it.
 */
package unnamed;

import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import org.jetbrains.annotations.NotNull;

public final class NonDisposableHandle implements DisposableHandle, ChildHandle
{
    @NotNull
    public static final NonDisposableHandle INSTANCE;
    
    static {
        INSTANCE = new NonDisposableHandle();
    }
    
    @Override
    public final boolean childCancelled(@NotNull final Throwable t) {
        return false;
    }
    
    @Override
    public final void dispose() {
    }
    
    @Override
    public final Job getParent() {
        return null;
    }
    
    @NotNull
    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
