/*
 * Keeps the suspended state of BookingListViewModel.toCommonBooking between suspensions. The
 * fields hold the bookings list, the view model and the last resumed result, and invokeSuspend
 * re-enters the function with this object.
 */
package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.booking.BookingListViewModel", f = "BookingListViewModel.kt", l = {101}, m = "toCommonBooking")
public final class BookingToCommonContinuation extends ContinuationImpl {
    public int index;
    public List bookings;
    public Object result;
    public BookingListViewModel state;
    public final BookingListViewModel viewModel;

    public BookingToCommonContinuation(BookingListViewModel bookingListViewModel, Continuation<? super BookingToCommonContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = bookingListViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // The top bit of index marks the next call as a resumption with this continuation; null is
        // passed for the second argument.
        this.index |= Integer.MIN_VALUE;
        return BookingListViewModel.toCommonBooking(this.viewModel, null, this);
    }
}
