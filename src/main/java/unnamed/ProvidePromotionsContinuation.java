package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

/* compiled from: PromotionItemsProvider.kt */
@DebugMetadata(c = "se.elnefen.overview.promotions.PromotionItemsProvider", f = "PromotionItemsProvider.kt", l = {40, 41, 42, 45, 58}, m = "providePromotions")
public final class ProvidePromotionsContinuation extends ContinuationImpl {
    public Object continuationData;
    public List filteredPromotions;
    public boolean isSupported;
    public final PromotionItemsProvider outerProvider;
    public List pendingPromotions;
    public List promotions;
    public PromotionItemsProvider promotionsProvider;
    public Object response;
    public int continuationLabel;

    public ProvidePromotionsContinuation(PromotionItemsProvider provider, Continuation<? super ProvidePromotionsContinuation> continuation) {
        super((Continuation) continuation);
        this.outerProvider = provider;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object object) {
        // Keeps the result of the last suspension so getItems can read it when resumed.
        this.response = object;
        // Setting the sign bit marks this continuation as resumed, so getItems continues
        // from its saved label instead of starting over.
        this.continuationLabel |= Integer.MIN_VALUE;
        return this.outerProvider.getItems(null, this);
    }
}
