/*
 * Continuation state for the view model's suspending mapProfiles call. On resume it stores the
 * value, flags the label and calls mapProfiles again with itself, so that execution picks up from
 * the saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.listing.stina.ui.models.views.SelectProfileToListViewModel", f = "SelectProfileToListViewModel.kt", l = {322, 323}, m = "mapProfiles")
public final class MapProfilesContinuation extends ContextContinuation {
    // Holds the resume point; the sign bit set on resume lies above the step numbers.
    public int label;
    public final SelectProfileToListViewModel owner;
    public Object result;
    // Values kept across suspension, so mapProfiles can read them again after it resumes.
    public ProfileAccount profileList;
    public SelectProfileToListViewModel viewModel;

    public MapProfilesContinuation(SelectProfileToListViewModel selectProfileToListViewModel, Continuation<? super MapProfilesContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = selectProfileToListViewModel;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.label |= 0x80000000;
        // Returns whatever mapProfiles returns, including the suspension marker if it suspends
        // again.
        return this.owner.mapProfiles(this);
    }
}
