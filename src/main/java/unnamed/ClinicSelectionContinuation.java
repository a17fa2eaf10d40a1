/*
 * Suspend lambda that turns a boxed clinic lookup result into a boxed clinic-data result. invoke
 * unpacks the first argument's value, and create builds a fresh instance that holds it as input.
 * invokeSuspend then finishes without suspending and returns a ResultBox on both paths: a failure
 * carried in the input is rewrapped as a failure, and a success goes through
 * ClinicMapper.toClinicData.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import se.elnefen.clinic.models.ClinicInformation;

@SuspendDebugInfo(c = "com.example.listing.enlist.offer.ListingOfferLogic$getSelectedClinic$2", f = "ListingOfferLogic.kt", l = {}, m = "invokeSuspend")
public final class ClinicSelectionContinuation extends SuspendLambdaBase implements Function2 {

    // Holds the ResultBox given to create; invokeSuspend reads its value.
    public Object input;

    public ClinicSelectionContinuation() {
        super(0, null);
        if (true) {
            throw null;
        }
    }

    @Override
    @NotNull
    public final SuspendContinuation<Unit> create(final Object elements, @NotNull final SuspendContinuation<?> continuation) {
        ClinicSelectionContinuation selection = new ClinicSelectionContinuation(2, continuation);
        selection.input = elements;
        return (SuspendContinuation<Unit>) (SuspendContinuation) selection;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        Object value = ((ResultBox) o).value;
        SuspendContinuation continuation = (SuspendContinuation) o2;
        // Rewraps the unpacked value in a new ResultBox, so each call runs the body on its own
        // fresh instance.
        return ((ClinicSelectionContinuation) (Object) this.create(new ResultBox<>(value), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        final SuspendState coroutineSuspended = SuspendState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(o);
        final Object input = ((ResultBox) this.input).value;
        // A non-null exception means the lookup failed, and that same exception becomes the
        // failure that is returned.
        final Throwable error = ResultBox.exceptionOrNull(input);
        ResultBox result;
        if (error == null) {
            final Object fromClinicInformation = ClinicMapper.toClinicData((ClinicInformation) input);
            // Example: a ClinicInformation the mapper cannot convert yields null, which becomes a
            // failure with an IllegalStateException rather than a null success.
            final Object value = fromClinicInformation == null
                    ? ResultUtils.createFailure(new IllegalStateException("Failed to transform to clinic data"))
                    : fromClinicInformation;
            result = new ResultBox<>(value);
        } else {
            ResultBox.Failure failure = ResultUtils.createFailure(error);
            result = new ResultBox<>(failure);
        }
        return result;
    }

    // Arity 2 matches invoke's two arguments; create builds instances through this constructor.
    public ClinicSelectionContinuation(int arity, SuspendContinuation continuation) {
        super(arity, continuation);
    }
}
