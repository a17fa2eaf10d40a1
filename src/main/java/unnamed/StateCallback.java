/*
 * Zero-argument callback that hands the slot from a captured slot-click event to onSlotSelected.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StateCallback extends Lambda implements Function0 {
    public final Function1<BookingSlot, Unit> onSlotSelected;
    public final BookingViewModel.UiEvent.SlotClicked event;

    /**
     * The event comes first here, even though the callback field is assigned first.
     */
    public StateCallback(BookingViewModel.UiEvent.SlotClicked event, Function1 onSlotSelected) {
        super(0);
        this.onSlotSelected = onSlotSelected;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        // The slot is read when invoke runs, not at construction.
        BookingSlot slot = this.event.slot;
        this.onSlotSelected.invoke(slot);
        return Unit.INSTANCE;
    }
}
