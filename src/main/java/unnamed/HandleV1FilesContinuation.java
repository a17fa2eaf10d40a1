/*
 * Holds the suspended state of handleV1Files in EventsFileManager: the label, the saved manager
 * and file channel, and the last resumed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

@ContinuationMetadata(c = "com.amplitude.core.utilities.EventsFileManager", f = "EventsFileManager.kt", l = { 362 }, m = "handleV1Files")
public final class HandleV1FilesContinuation extends ContextContinuation
{
    public int labelState;

    public EventsFileManager fileManager;

    public ChannelBridge eventFiles;

    public Object result;

    public final EventsFileManager manager;

    public HandleV1FilesContinuation(EventsFileManager eventsFileManager, Continuation<? super HandleV1FilesContinuation> continuation)
    {
        super((Continuation) continuation);
        manager = eventsFileManager;
    }

    // Stores the resumed value, sets the top bit of labelState (0x80000000), then calls
    // handleV1Files again with this same continuation so it carries on from its saved state.
    public final Object invokeSuspend(@NotNull Object o)
    {
        result = o;
        labelState |= -2147483648;
        EventsFileManager eventsFileManager = manager;
        return EventsFileManager.handleV1Files(eventsFileManager, this);
    }
}
