/*
 * Continuation state for the suspending EditVaccinationViewModel.saveDose. It keeps the resume
 * label, an outcome, the vaccine and the dose between its suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.vaccine.ui.models.views.EditVaccinationViewModel", f = "EditVaccinationViewModel.kt", l = {190, 203, 210}, m = "saveDose")
public final class SaveDoseContinuation extends ContinuationImpl {
    public int label;
    public Result2.Outcome result;
    public Object vaccine;
    public Object dose;
    public final EditVaccinationViewModel viewModel;

    public SaveDoseContinuation(EditVaccinationViewModel editVaccinationViewModel, Continuation<? super SaveDoseContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = editVaccinationViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object o) {
        this.dose = o;
        // The sign bit marks a resumption. The resumed value is kept in dose and saveDose is
        // re-entered with null arguments, so on resume it has to take what it needs from this
        // object.
        this.label |= Integer.MIN_VALUE;
        return EditVaccinationViewModel.saveDose(this.viewModel, null, null, null, this);
    }
}
