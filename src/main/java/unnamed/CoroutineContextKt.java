/*
 * Builds coroutine contexts by merging a parent context with added elements. mergeContexts first
 * folds both sides with HasCopyableElements; if neither side reports any, it does a plain plus.
 * Otherwise it walks the original context to copy or merge each ContextualFlow element, then adds
 * whatever is left of the appended context. newCoroutineContext merges with isNewCoroutine set to
 * true and adds Dispatchers.Default only when no interceptor is present. probeCallerFrame climbs a
 * continuation's caller frames to find an UndispatchedCoroutine, which then saves the thread-local
 * state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;

public final class CoroutineContextKt {
   public static final CoroutineContext mergeContexts(CoroutineContext originalContext, CoroutineContext appendContext, boolean isNewCoroutine) {
      Boolean initial = Boolean.FALSE;
      HasCopyableElements hasCopyable = HasCopyableElements.INSTANCE;
      // Each fold starts at false and is expected to yield a Boolean flag; the casts depend on
      // that.
      boolean originalHasCopyable = (Boolean) originalContext.fold(initial, hasCopyable);
      boolean appendHasCopyable = (Boolean) appendContext.fold(initial, hasCopyable);
      // Fast path: with no copyable element on either side, the appended context simply overrides
      // matching keys of the original.
      if (!originalHasCopyable && !appendHasCopyable) {
         return originalContext.plus(appendContext);
      }

      // This is a mutable holder so the nested folder can remove keys from the appended context as
      // it merges them. Only what remains is added at the end.
      ValueRef<CoroutineContext> leftover = new ValueRef<>();
      leftover.value = appendContext;
      EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;

      // Copies copyable elements of the original context; those also present in the appended context are merged and removed from it
      final class CopyFolder extends Lambda implements Function2 {
         public CopyFolder() {
            super(2);
         }

         @Override
         public final Object invoke(Object accumulated, Object elementObject) {
            CoroutineContext result = (CoroutineContext) accumulated;
            CoroutineContext.Element element = (CoroutineContext.Element) elementObject;
            CoroutineContext merged;
            if (!(element instanceof ContextualFlow)) {
               merged = result.plus(element);
            } else {
               ValueRef<CoroutineContext> ref = leftover;
               // If the key is absent from the appended context, a new coroutine gets a scoped
               // copy and otherwise the element is reused as it is.
               if (ref.value.get(element.getKey()) == null) {
                  boolean copy = isNewCoroutine;
                  ContextualFlow copyable = (ContextualFlow) element;
                  merged = result.plus(copy ? copyable.scopedCopy() : copyable);
               } else {
                  // If the key exists on both sides, the appended entry is dropped here so the
                  // final plus cannot override the merged copy.
                  ref.value = ref.value.minusKey(element.getKey());
                  merged = result.plus(((ContextualFlow) element).mergedCopy());
               }
            }
            return merged;
         }
      }

      CoroutineContext folded = (CoroutineContext) originalContext.fold(empty, new CopyFolder());
      // Runs after the main fold, so already merged keys are gone. The remaining appended elements
      // get scoped copies only if that side had copyable elements.
      if (appendHasCopyable) {
         leftover.value = (CoroutineContext) leftover.value.fold(empty, ScopedContextCopier.instance);
      }
      // Leftover appended elements are added last, so they win over the original for keys that
      // were not merged.
      return folded.plus(leftover.value);
   }

   /**
    * Returns null unless the continuation is a StackFrameMarker and the context holds
    * ThreadLocalKey.key. In that case it returns the first UndispatchedCoroutine among the
    * callers, after storing context and oldValue on it.
    */
   public static final UndispatchedCoroutine<?> probeCallerFrame(@NotNull Continuation<?> continuation, @NotNull CoroutineContext context, Object oldValue) {
      boolean isFrame = continuation instanceof StackFrameMarker;
      UndispatchedCoroutine found = null;
      if (!isFrame) {
         return null;
      }

      if (context.get(ThreadLocalKey.key) != null) {
         StackFrameMarker frame = (StackFrameMarker) continuation;

         // Climbing stops at a ResumeOnceContinuation, at a null caller or at the first match. The
         // starting frame itself is never tested, only its callers.
         while (!(frame instanceof ResumeOnceContinuation)) {
            frame = frame.getCallerFrame();
            if (frame == null) {
               break;
            }

            if (frame instanceof UndispatchedCoroutine) {
               found = (UndispatchedCoroutine) frame;
               break;
            }
         }

         if (found != null) {
            found.saveThreadLocal(context, oldValue);
         }

         return found;
      }

      return found;
   }

   @NotNull
   public static final CoroutineContext newCoroutineContext(@NotNull CoroutineScope scope, @NotNull CoroutineContext context) {
      CoroutineContext combined = mergeContexts(scope.getCoroutineContext(), context, true);
      DefaultDispatcher dispatcher = Dispatchers.Default;
      // Default is added only when the combined context is not the dispatcher itself and has no
      // ContinuationInterceptor, so an explicit dispatcher always wins.
      return combined != dispatcher && combined.get(ContinuationInterceptor.Key) == null ? combined.plus(dispatcher) : combined;
   }
}
