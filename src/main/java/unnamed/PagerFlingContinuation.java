/*
 * Kotlin coroutine continuation for the suspending performFling. When resumed, it stores the
 * result, sets the top bit of labelBits and calls performFling again with itself as the
 * continuation. Under the Kotlin coroutine convention, that top bit marks the call as a resumption
 * of the saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "androidx.compose.foundation.pager.PagerWrapperFlingBehavior", f = "LazyLayoutPager.kt", l = 383, m = "performFling")
public final class PagerFlingContinuation extends ContinuationImpl {
    public Object result;
    public int labelBits;
    public final FloatSourceAdapter owner;

    public PagerFlingContinuation(FloatSourceAdapter floatSourceAdapterSh, Continuation<? super PagerFlingContinuation> cont) {
        super((Continuation) cont);
        this.owner = floatSourceAdapterSh;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        this.labelBits |= 0x80000000;
        return this.owner.performFling(null, 0.0f, this);
    }
}
