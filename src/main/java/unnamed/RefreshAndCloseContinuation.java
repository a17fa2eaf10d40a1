/*
 * Kotlin continuation that holds the suspended state of refreshAndCloseBookingScreen. When
 * resumed, it records the result and calls that function again with itself so execution continues
 * from the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.carealot.internal.booking.BookingViewModel", f = "BookingViewModel.kt", l = 440, m = "refreshAndCloseBookingScreen")
public final class RefreshAndCloseContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BookingViewModel owner;
    /**
     * Together with state, this keeps values alive across a suspension point between resumptions.
     */
    public Booking viewModel;
    public BookingViewModel state;

    public RefreshAndCloseContinuation(BookingViewModel bookingViewModel, Continuation<? super RefreshAndCloseContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = bookingViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks this continuation as being resumed, so the called function
        // reuses it instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return BookingViewModel.refreshAndCloseBookingScreen(this.owner, null, this);
    }
}
