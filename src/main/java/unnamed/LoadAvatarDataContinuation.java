/*
 * Holds resumption state for CallTopBarViewModel.loadAvatarData: the resumed result, a label, and
 * the view model it re-enters with.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.call.DoktorCallTopBarWidgetViewModel", f = "DoktorCallTopBarWidgetViewModel.kt",
        l = { 143 },
        m = "loadAvatarData")
public final class LoadAvatarDataContinuation extends ContinuationImpl {

    public Object result;
    public int continuationLabel;
    public ItemData avatarData;
    public CallTopBarViewModel viewModelCopy;
    public final CallTopBarViewModel viewModel;

    public LoadAvatarDataContinuation(CallTopBarViewModel l, Continuation<? super LoadAvatarDataContinuation> o) {
        super((Continuation) o);
        viewModel = l;
    }

    @Override
    public Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Setting the top bit leaves the label's low bits unchanged, so loadAvatarData gets this
        // same object back with its saved label; null is passed as its second argument.
        this.continuationLabel |= 0x80000000;

        return CallTopBarViewModel.loadAvatarData(this.viewModel, null, this);
    }


}
