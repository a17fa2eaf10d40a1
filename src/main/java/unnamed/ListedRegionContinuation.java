/*
 * Coroutine state for PromotionItemsProvider.getListedRegion. It keeps the provider and the last
 * result between suspension points, and resuming re-enters getListedRegion with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;

@CoroutineDebugMetadata(c = "se.elnefen.overview.promotions.PromotionItemsProvider", f = "PromotionItemsProvider.kt", l = {177, 181, 184, 186}, m = "getListedRegion")
public final class ListedRegionContinuation extends ContextContinuation {
    public PromotionItemsProvider provider;
    public Object result;
    public int label;
    public final PromotionItemsProvider owner;

    public ListedRegionContinuation(PromotionItemsProvider promotionItemsProvider, Continuation<? super ListedRegionContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = promotionItemsProvider;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.result = obj;
        // Sets the sign bit of label so getListedRegion can tell a resumed call from a fresh one;
        // the lower bits keep the suspension point.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getListedRegion(this);
    }
}
