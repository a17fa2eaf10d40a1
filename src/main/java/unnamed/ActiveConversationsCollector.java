package unnamed;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function3;

@CoroutineDebugInfo(c = "se.elnefen.overview.repository.CategoriesRepository$activeProfileConversations$1", f = "CategoriesRepository.kt", l = {}, m = "invokeSuspend")
public final class ActiveConversationsCollector extends SuspendLambdaBase implements Function3 {
    public List conversations;
    public final AppUtils repository;

    public ActiveConversationsCollector(AppUtils categoriesRepository, SuspendContinuation<? super ActiveConversationsCollector> continuation) {
        super(3, (SuspendContinuation) continuation);
        this.repository = categoriesRepository;
    }

    @Override
    public final Object invoke(Object list, Object str, Object continuation) {
        // A fresh instance per call keeps each call's list separate from other calls. The second
        // argument is not used.
        ActiveConversationsCollector collector = new ActiveConversationsCollector(this.repository, (SuspendContinuation) continuation);

        collector.conversations = (List) list;
        return collector.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        // The suspension marker is read but never returned. After the result check, the stored
        // list is returned unchanged.
        CoroutineMarker coroutineSingletons = CoroutineMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        List list = conversations;
        return list;
    }
}
