/*
 * Continuation that resumes a suspended call on a CategoriesRepository. invokeSuspend keeps the
 * delivered result and flags the label. It then calls toPrescriptionItems again with itself as the
 * continuation, so the call continues from where it suspended.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(
        f = "CategoriesRepository.kt",
        l = {87},
        m = "getConversationsWithoutBookings",
        c = "se.elnefen.overview.repository.CategoriesRepository")
public final class GetConversationsWithoutBookingsContinuation extends ContextContinuation {
    public Object result;
    public CategoriesRepository repository;
    public ArrayList conversations;
    public int label;
    public final CategoriesRepository owner;

    public GetConversationsWithoutBookingsContinuation(CategoriesRepository repository, Continuation<? super GetConversationsWithoutBookingsContinuation> $completion) {
        super((Continuation) $completion);
        this.owner = repository;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // In the Kotlin coroutine convention the sign bit on label marks a resume, while the low
        // bits keep the state number.
        this.label |= Integer.MIN_VALUE;
        return this.owner.toPrescriptionItems(null, null, this);
    }
}
