/*
 * The continuation object for the suspending DoktorEditUserViewModel.onSaveAdultProfile call. It
 * keeps that call's saved state between suspensions and sends resumption back into the method.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "se.elnefen.profile.edit.DoktorEditUserViewModel", f = "DoktorEditUserViewModel.kt", l = {167}, m = "onSaveAdultProfile")
public final class OnSaveAdultProfileContinuation extends ContinuationImpl {
    public int label;
    public Object input;
    public String name;
    public final DoktorEditUserViewModel this$0;
    public DoktorEditUserViewModel value;

    public OnSaveAdultProfileContinuation(DoktorEditUserViewModel continuation, Continuation<? super OnSaveAdultProfileContinuation> obj) {
        super((Continuation) obj);
        this.this$0 = continuation;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        // Keeps the resumed value in input and sets the sign bit of label. It then re-enters
        // onSaveAdultProfile with null arguments and this object, so the call's state comes from
        // these fields, not from parameters.
        this.input = obj;
        this.label |= Integer.MIN_VALUE;
        return DoktorEditUserViewModel.onSaveAdultProfile(this.this$0, null, null, null, this);
    }
}
