package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.Modifier;

public interface FrameSource {
    /**
     * Takes a Continuation, so callers invoke it from a coroutine.
     */
    public abstract Object awaitFrame(long j, @NotNull FrameScope frame, @NotNull Continuation $completion);

    public abstract long consumeDelta(long j, int i, @NotNull FrameState frame);

    @NotNull
    public abstract Modifier getScheduler();

    public abstract boolean isRunning();
}
