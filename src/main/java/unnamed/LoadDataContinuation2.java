/*
 * Continuation frame for the suspending loadData of ClinicListingFormViewModel, which keeps its
 * state across the suspension points. On resume it stores the result, flags the label and calls
 * loadData again with itself, so the function continues from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(c = "se.elnefen.listing.clinicForm.ClinicListingFormViewModel", f = "ClinicListingFormViewModel.kt", l = {134, 136}, m = "loadData")
public final class LoadDataContinuation2 extends ContinuationImpl {
    public int label;
    public Object result;
    public ClinicListingFormViewModel receiver;
    public final ClinicListingFormViewModel viewModel;

    public LoadDataContinuation2(ClinicListingFormViewModel clinicListingFormViewModel, Continuation<? super LoadDataContinuation2> continuation) {
        super((Continuation) continuation);
        this.viewModel = clinicListingFormViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the sign bit tells loadData that this frame is being resumed and was not passed
        // in fresh by a new call.
        this.label |= 0x80000000;
        return ClinicListingFormViewModel.loadData(this.viewModel, this);
    }
}
