/*
 * Continuation object for ProfileClinicViewModel's loading coroutine. It holds the state-machine
 * label, the last resumed result and a saved view model across suspension points.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

@SuspendDebugInfo(c = "se.elnefen.clinic.ui.models.views.ProfileClinicViewModel", f = "ProfileClinicViewModel.kt", l = 70, m = "loadData")
public final class ProfileLoadDataContinuation extends ContextContinuation {
    public final ProfileClinicViewModel viewModel;

    public int label;
    public Object result;
    public ProfileClinicViewModel outerViewModel;

    public ProfileLoadDataContinuation(ProfileClinicViewModel profileClinicViewModel, Continuation<? super ProfileLoadDataContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = profileClinicViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label to mark a resume, following the Kotlin coroutine convention,
        // so the suspend method reuses this object instead of wrapping it again.
        this.label |= Integer.MIN_VALUE;
        // Re-enters loadProfile with this continuation, which resumes it at the stored label.
        return ProfileClinicViewModel.loadProfile(this.viewModel, this);
    }
}
