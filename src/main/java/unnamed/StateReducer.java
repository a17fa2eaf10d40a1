/*
 * Collects VaccineCategoriesState values and folds each into the view model's ViewState flow. An
 * error becomes a VisibleState built by the view model's errorMessageFactory, and a result's Pair
 * supplies a string and a list; any other state leaves the flow unchanged. emit never suspends and
 * always returns Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateReducer<T> implements FlowCollector {
    public final VaccineCategoriesViewModel viewModel;

    public StateReducer(VaccineCategoriesViewModel vaccineCategoriesViewModel) {
        this.viewModel = vaccineCategoriesViewModel;
    }

    @Override
    public final Object emit(Object item, Continuation continuation) {
        VaccineCategoriesState vaccineCategoriesState = (VaccineCategoriesState) item;
        boolean isError = vaccineCategoriesState instanceof VaccineCategoriesState.Error;
        VaccineCategoriesViewModel model = this.viewModel;
        if (isError) {
            VaccineCategoriesState.Error error = (VaccineCategoriesState.Error) vaccineCategoriesState;
            StateFlowImpl mutableStateFlow = model.state;
            Object value;
            // compareAndSet in a loop re-reads and retries until no other writer changed the value
            // in between, so concurrent updates are not lost.
            while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                    ViewState.copy$default((ViewState) value, null, null,
                            new VisibilityState.VisibleState(model.errorMessageFactory.map(error.error)), null, false, 51))) {}
        }
        if (vaccineCategoriesState instanceof VaccineCategoriesState.Result) {
            Pair result = (Pair) ((VaccineCategoriesState.Result) vaccineCategoriesState).result;
            String s = (String) result.V;
            List list = (List) result.I;
            StateFlowImpl mutableStateFlow = model.state;
            Object value;
            while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(),
                    ViewState.copy$default((ViewState) value, list, s, null, null, false, 56))) {}
        }
        return Unit.INSTANCE;
    }
}
