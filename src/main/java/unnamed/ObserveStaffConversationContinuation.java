/*
 * A three-argument suspend function that pairs a list of conversations with a Conversation2 into
 * one ChatStartupData. invoke creates a new instance bound to the given continuation for every
 * call, stores the two arguments in its fields, and runs invokeSuspend right away. That body never
 * suspends, so each call returns the ChatStartupData directly instead of a suspension marker.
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

@DebugMetadata(c = "se.elnefen.carealot.internal.data.repository.ConversationRepository$observeStaffAndConversation$1", f = "ConversationRepository.kt", l = {}, m = "invokeSuspend")
public final class ObserveStaffConversationContinuation extends SuspendLambda implements Function3 {
    public Conversation2 staff;
    public List conversations;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The argument order is list first, then Conversation2, then the continuation; the casts
        // throw ClassCastException if a caller passes them in another order.
        List list = (List) obj;
        Conversation2 conversation = (Conversation2) obj2;
        Continuation continuation = (Continuation) obj3;
        ObserveStaffConversationContinuation lambda = new ObserveStaffConversationContinuation(3, continuation);
        lambda.conversations = list;
        lambda.staff = conversation;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming value is a failed Result, throwOnFailure rethrows its exception here,
        // before any data is built.
        ResultKt.throwOnFailure(obj);
        return new ChatStartupData(this.conversations, this.staff);
    }

    public ObserveStaffConversationContinuation(int arity, Continuation completion) {
        super(arity, completion);
    }
}
