/*
 * Holds the suspended state of a DoktorItemsProvider coroutine between suspension points: the List
 * fields keep intermediate collections alive, and d is the provider to call back into. On resume,
 * invokeSuspend sets the sign bit of sectionC and re-enters createOverviewItems, passing null as
 * the first argument and this object as the continuation.
 */
package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import org.jetbrains.annotations.NotNull;

/**
 * Continuation for createOverviewItems; sectionB holds the resumed value and sectionC the
 * state label.
 */
@DebugMetadata(c = "se.elnefen.overview.model.DoktorItemsProvider", f = "DoktorItemsProvider.kt", l = 119, m = "buildPromotedSectionsGroup")
public final class BuildPromotedSectionsContinuation extends ContinuationImpl {
    public Object sectionB;
    public int sectionC;
    public List sectionA;
    public List sectionList;
    public List groupList;
    public final DoktorItemsProvider d;

    public BuildPromotedSectionsContinuation(DoktorItemsProvider doktorItemsProvider, Continuation<? super BuildPromotedSectionsContinuation> continuation) {
        super((Continuation) continuation);
        this.d = doktorItemsProvider;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        this.sectionB = obj;
        this.sectionC |= Integer.MIN_VALUE;
        return this.d.createOverviewItems(null, this);
    }
}
