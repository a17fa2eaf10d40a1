/*
 * Zero-argument callback that passes the captured slot's UiSlot to the consumer and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultConsumer extends Lambda implements Function0 {
    public final Function1<UiSlot, Unit> $consumer;
    public final BookingViewModel.UiState.Slot $source;

    /**
     * Slot comes first here, handler second.
     */
    public ResultConsumer(BookingViewModel.UiState.Slot slot, Function1 function1) {
        super(0);
        this.$consumer = function1;
        this.$source = slot;
    }

    @Override
    public final Object invoke() {
        Function1<UiSlot, Unit> function1 = this.$consumer;
        // The inner slot is read each time the callback runs.
        UiSlot uiSlot = this.$source.slot;
        function1.invoke(uiSlot);
        return Unit.INSTANCE;
    }
}
