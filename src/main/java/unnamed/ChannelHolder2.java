package unnamed;

import kotlinx.coroutines.flow.Flow;
import org.jetbrains.annotations.NotNull;

public final class ChannelHolder2 {
   @NotNull
   public final Flow flow = FlowFactory.create(0, 0, null, 7);
}
