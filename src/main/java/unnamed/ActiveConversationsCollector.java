/*
 * Three-argument suspend lambda that passes a list through unchanged. invoke builds a fresh
 * instance bound to the same repository, stores the first argument as conversations, and runs
 * invokeSuspend at once. invokeSuspend rethrows a failed result or returns that list. The second
 * argument is not used.
 */
package unnamed;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "se.elnefen.overview.repository.CategoriesRepository$activeProfileConversations$1", f = "CategoriesRepository.kt", l = {}, m = "invokeSuspend")
public final class ActiveConversationsCollector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke just before invokeSuspend reads it. Each call writes to its own new instance,
    // so calls never share this field.
    public List conversations;
    public final CategoriesRepository repository;

    public ActiveConversationsCollector(CategoriesRepository categoriesRepository, Continuation<? super ActiveConversationsCollector> continuation) {
        super(3, (Continuation) continuation);
        this.repository = categoriesRepository;
    }

    @Override
    public final Object invoke(Object list, Object str, Object continuation) {
        ActiveConversationsCollector collector = new ActiveConversationsCollector(this.repository, (Continuation) continuation);

        collector.conversations = (List) list;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = conversations;
        return list;
    }
}
