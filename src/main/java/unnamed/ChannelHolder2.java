/*
 * Holds a shared flow with no replay and no extra buffer, so each emit suspends until every
 * subscriber has taken the value.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlowKt;
import org.jetbrains.annotations.NotNull;

public final class ChannelHolder2 {
   @NotNull
   public final Flow flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
}
