/*
 * Stores the suspended state of EditVaccinationViewModel.deleteVaccination between its suspension
 * points. When resumed, invokeSuspend saves the incoming result, sets the top bit of label and
 * re-enters deleteVaccination with this same object, which carries label, the saved fields and the
 * view model the call belongs to.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.vaccine.ui.models.views.EditVaccinationViewModel", f = "EditVaccinationViewModel.kt", l = {223, 233, 235}, m = "deleteVaccination")
public final class DeleteVaccinationContinuation extends ContinuationImpl
{
    public int label;
    public Object savedState;
    public Object savedValue;
    public Object result;
    public final EditVaccinationViewModel outer;

    public DeleteVaccinationContinuation(EditVaccinationViewModel viewModel, Continuation<? super DeleteVaccinationContinuation> continuation)
    {
        super((Continuation) continuation);
        outer = viewModel;
    }
    @Override
    public final Object invokeSuspend(@NotNull Object result)
    {
        this.result = result;
        // The top bit is set on every resume before control goes back into deleteVaccination.
        label |= 0x80000000;
        return EditVaccinationViewModel.deleteVaccination(outer, this);
    }
}
