/*
 * Lock for coroutine mutations. It holds the current owner in an atomic reference as a Holder of
 * priority and job, plus a MutexLock. withLock runs the block inside a coroutine scope through
 * MutateBlock at Default priority.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class CoroutineMutex {
    @NotNull
    public final AtomicReference<Holder> current = new AtomicReference<>(null);
    @NotNull
    public final MutexLock scope = FileUtils2.createMutex();

    public static Object withLock(CoroutineMutex coroutineMutex, Function1 function1, Continuation continuation) {
        MutationPriority priority = MutationPriority.Default;
        // A null mutex fails here, before any scope starts.
        coroutineMutex.getClass();
        return ScopeUtils.coroutineScope(new MutateBlock(priority, coroutineMutex, function1, null), continuation);
    }

    public static final class Holder {
        @NotNull
        public final MutationPriority start;
        @NotNull
        public final Job job;

        public Holder(@NotNull MutationPriority priority, @NotNull Job job) {
            this.start = priority;
            this.job = job;
        }
    }
}
