/*
 * Handles one collected Result2 of a vaccination summary by updating the state flow of
 * VaccineCategoriesViewModel. On Success it writes the response's upcomingDoses into a copy of the
 * current ViewState; on Failure it writes an empty list there instead. Each update is a
 * compareAndSet retry loop, so the copy is rebuilt from the latest state if another writer changed
 * it meanwhile. invoke builds a fresh instance through create, which stores the collected value,
 * and runs invokeSuspend at once; the body never suspends and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

import se.elnefen.vaccine.models.VaccinationSummaryResponse;

@CoroutineDebugInfo(c = "se.elnefen.vaccine.ui.models.views.VaccineCategoriesViewModel$updateStateOnCollectedUpcomingVaccines$3", f = "VaccineCategoriesViewModel.kt", l = {}, m = "invokeSuspend")
public final class UpcomingVaccinesCollector extends SuspendLambda implements Function2<Object, Object, Object>
{
    // Set by create before invokeSuspend runs; invokeSuspend casts it to Result2.
    public Object collectedValue;
    public final VaccineCategoriesViewModel viewModel;

    public UpcomingVaccinesCollector(final VaccineCategoriesViewModel viewModel, final Continuation<? super UpcomingVaccinesCollector> continuation) {
        // Arity 2 matches Function2: the collected value and the continuation.
        super(2, (Continuation)continuation);
        this.viewModel = viewModel;
    }

    @NotNull
    @Override
    public final Continuation<Unit> create(final Object collectedValue, @NotNull final Continuation<?> continuation) {
        final VaccineCategoriesViewModel viewModel = this.viewModel;
        final UpcomingVaccinesCollector upcomingVaccinesCollector = new UpcomingVaccinesCollector(viewModel, (Continuation<? super UpcomingVaccinesCollector>)continuation);
        upcomingVaccinesCollector.collectedValue = collectedValue;
        return (Continuation<Unit>)(Continuation)upcomingVaccinesCollector;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // o is cast to Result2, so any other type throws ClassCastException here. The new
        // instance, not this one, carries the value.
        return ((UpcomingVaccinesCollector)(Object)this.create((Result2)o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; invoke always passes Unit, which
        // goes through unchanged.
        ResultKt.throwOnFailure(o);
        final Result2 result2 = (Result2)this.collectedValue;
        if (result2 instanceof Result2.Success) {
            final VaccinationSummaryResponse accessValue = (VaccinationSummaryResponse)((Result2.Success)result2).value;
            final MutableStateFlow2 state = this.viewModel.state;
            Object value;
            // Retries until no other writer has changed the state between getValue and
            // compareAndSet; each try builds a new copy from the freshly read value.
            do {
                value = state.getValue();
            } while (!state.compareAndSet(value, ViewState.copy((ViewState)value, null, null, null, accessValue.upcomingDoses, false, 15)));
        }
        // A value that is neither Success nor Failure leaves the state untouched.
        if (result2 instanceof Result2.Failure) {
            ((Result2.Failure)result2).getClass();
            final MutableStateFlow2 state2 = this.viewModel.state;
            Object value2;
            do {
                value2 = state2.getValue();
            } while (!state2.compareAndSet(value2, ViewState.copy((ViewState)value2, null, null, null, EmptyList.INSTANCE, false, 15)));
        }
        return Unit.INSTANCE;
    }
}
