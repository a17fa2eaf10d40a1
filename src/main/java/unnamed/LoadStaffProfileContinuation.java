/*
 * Carries a suspended BookingViewModel.loadStaffProfile call between resumptions. It stores the
 * incoming result, marks the state, and re-enters the method with itself so execution continues
 * from the saved label.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@SuspendDebugInfo(c = "se.elnefen.carealot.internal.booking.BookingViewModel", f = "BookingViewModel.kt", l = {292, 294, 298}, m = "loadStaffProfile")
public final class LoadStaffProfileContinuation extends ContextContinuation {
    public Object result;
    public final BookingViewModel viewModel;
    public int state;
    public BookingViewModel staff;

    public LoadStaffProfileContinuation(BookingViewModel bookingViewModel, vO<? super LoadStaffProfileContinuation> continuation) {
        super((vO) continuation);
        this.viewModel = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // sign bit marks the call as a resumption
        this.state |= Integer.MIN_VALUE;
        return this.viewModel.loadStaffProfile(null, this);
    }
}
