/*
 * Declares a suspending awaitFrame taking a long and a two-argument function, a long-returning
 * consumeDelta, a Modifier getter and a running flag; implementations supply all behavior.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public interface FrameSource {
    public abstract Object awaitFrame(long j, @NotNull Function2 frame, @NotNull Continuation $completion);

    public abstract long consumeDelta(long j, int i, @NotNull Function1 frame);

    @NotNull
    public abstract Modifier getScheduler();

    public abstract boolean isRunning();
}
