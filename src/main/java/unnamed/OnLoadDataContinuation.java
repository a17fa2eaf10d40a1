/*
 * A continuation that lets ClinicSelectionViewModel.onLoadData suspend and resume, holding its
 * label, the pending result and a field that the function reads and writes between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.listing.enlist.clinicselection.ClinicSelectionViewModel", f = "ClinicSelectionViewModel.kt", l = {74,
        75}, m = "onLoadData")
public final class OnLoadDataContinuation extends ContextContinuation {

    public final ClinicSelectionViewModel viewModel;
    public ClinicSelectionViewModel viewModelCopy;
    public Object result;
    public int label;

    public OnLoadDataContinuation(final ClinicSelectionViewModel viewModel, final Continuation<? super OnLoadDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull final Object result) {
        this.result = result;
        // Setting the sign bit of label tells onLoadData that this call is a resumption, so it
        // continues from the label and result stored on this object.
        this.label |= Integer.MIN_VALUE;
        return ClinicSelectionViewModel.onLoadData(this.viewModel, this);
    }

}
