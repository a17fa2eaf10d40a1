/*
 * Saved state for resuming a suspended ClinicViewModel call. It holds the resume result, the state
 * label, and the clinic item and view model kept across suspension.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "se.elnefen.clinic.ui.models.views.ClinicViewModel", f = "ClinicViewModel.kt", l = {159, 205}, m = "loadData")
public final class LoadDataContinuation extends ContinuationImpl {
    public final ClinicViewModel owner;
    public int continuationState;
    public Object result;
    public ClinicItem podtext;
    public ClinicViewModel viewModel;

    public LoadDataContinuation(ClinicViewModel owner, Continuation<? super LoadDataContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The sign bit marks a resumption, so selectProfile continues from the saved state instead
        // of starting a new call.
        this.continuationState |= Integer.MIN_VALUE;
        return ClinicViewModel.selectProfile(this.owner, null, this);
    }
}
