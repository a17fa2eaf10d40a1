/*
 * Combines two messages from a conversation's chat flow and returns the second one, sometimes with
 * an auto-reply attached. It reads the conversation's last-read message id from the store's
 * conversationCache. If the store's isAutoReply check passes for the second message and that
 * message is newer than the last-read id, it attaches the reply that autoReplyFor builds from the
 * first message. The invoke method copies both inputs into a fresh instance and runs the body at
 * once.
 */
package unnamed;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "se.elnefen.carealot.internal.data.storage.ReactiveStore$collectChatV2$2", f = "ReactiveStore.kt", l = {}, m = "invokeSuspend")
public final class ChatCollectionCoroutine extends SuspendLambda implements Function3 {
   public Message2 upstream;
   public Message2 collector;
   public final ReactiveStore store;
   public final String conversationId;

   public ChatCollectionCoroutine(ReactiveStore store, String conversationId, Continuation<? super ChatCollectionCoroutine> completion) {
      super(3, (Continuation) completion);
      this.store = store;
      this.conversationId = conversationId;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      ResultKt.throwOnFailure(result);
      Message2 message = this.upstream;
      Message2 dbm = this.collector;
      // A missing cache entry counts as 0, so any message with a positive id is newer; with 7
      // cached, only ids 8 and up qualify.
      Integer cachedId = this.store.conversationCache.get(this.conversationId);
      int lastReadMessageId = cachedId != null ? cachedId.intValue() : 0;
      if (ReactiveStore.isAutoReply(this.store, dbm) && dbm.getId() > lastReadMessageId) {
         DelayedMessage delayedMessage = (DelayedMessage)dbm;
         // A null debugOptionsProvider throws NullPointerException here, before any reply is
         // attached.
         Objects.requireNonNull(this.store.debugOptionsProvider);
         delayedMessage.attachAutoReply(ReactiveStore.autoReplyFor(this.store, message));
      }

      // The second argument comes back whether or not a reply was attached.
      return dbm;
   }

   @Override
   public final Object invoke(Object upstream, Object collector, Object completion) {
      // Each call gets its own instance, so two calls never share the upstream and collector
      // fields.
      ChatCollectionCoroutine coroutine = new ChatCollectionCoroutine(this.store, this.conversationId, (Continuation) completion);
      coroutine.upstream = (Message2)upstream;
      coroutine.collector = (Message2)collector;
      // The body has no suspending calls, so this returns the combined message directly.
      return coroutine.invokeSuspend(Unit.INSTANCE);
   }
}
