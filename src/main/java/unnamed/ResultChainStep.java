package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * One step in a result chain: exposes its event data, a success flag, and chaining to a next step.
 */
public interface ResultChainStep {
    @NotNull
    ChainEventData getResult();
    
    boolean isSuccess();
    
    ResultChainStep chain(@NotNull final EventFactory factory, @NotNull final LogWriter<Object> logWriter);
}
