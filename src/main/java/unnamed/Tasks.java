/*
 * Static helpers for Play services Task objects. forResult and forException build tasks that are
 * already complete; whenAll and whenAllComplete combine several tasks; await and awaitTimeout
 * block a worker thread until a task finishes; callAsync completes a task from a Callable run on
 * an executor. To wait, the code registers a LatchCallback for success, failure and cancellation
 * on the shared secondary executor and blocks on its latch. getResult then turns the finished task
 * into its value, or throws CancellationException or ExecutionException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {

    @NonNull
    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }

    @NonNull
    public static TaskImpl whenAll(List tasks) {
        // A null or empty list gives a task already completed with a null result.
        if (tasks != null && !tasks.isEmpty()) {
            Iterator iterator = tasks.iterator();

            // Every entry is checked before any listener is attached, so a null task throws
            // without leaving listeners on the earlier tasks.
            while (iterator.hasNext()) {
                Task task = (Task) iterator.next();
                if (task == null) {
                    throw new NullPointerException("null tasks are not accepted");
                }
            }

            TaskImpl taskCompletionSource = new TaskImpl();
            // The tracker is given the task count and the completion source. Each task registers
            // it for all three outcomes, so every task reports exactly once.
            TaskGroupTracker taskCompletionSourceCallback = new TaskGroupTracker(tasks.size(), taskCompletionSource);
            Iterator iterator2 = tasks.iterator();

            while (iterator2.hasNext()) {
                Task task = (Task) iterator2.next();
                ListenerExecutor executor = SharedInstances.secondary;
                task.addOnSuccessListener(executor, taskCompletionSourceCallback);
                task.addOnFailureListener(executor, taskCompletionSourceCallback);
                task.addOnCanceledListener(executor, taskCompletionSourceCallback);
            }

            return taskCompletionSource;
        } else {
            return forResult((Object) null);
        }
    }

    @NonNull
    public static TaskImpl forException(@NonNull Exception exception) {
        TaskImpl task = new TaskImpl();
        task.setException(exception);
        return task;
    }

    @NonNull
    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        // Zero tasks complete at once with an empty list.
        if (tasks.length == 0) {
            return forResult(Collections.emptyList());
        } else {
            Collection taskAsList = Arrays.asList(tasks);
            ContinuationExecutor executor = SharedInstances.primary;
            Collection collection = taskAsList;
            final Task allTask;
            if (collection != null && !collection.isEmpty()) {
                allTask = whenAll((List) taskAsList);
                // Once the combined task finishes, the continuation runs on the primary executor
                // and receives the original task list through FormFieldCollector.
                return allTask.continueWithTask(executor, new FormFieldCollector((List) taskAsList));
            } else {
                return forResult(Collections.emptyList());
            }
        }
    }

    public static <TResult> TResult await(@NonNull Task<TResult> task) {
        try {
            // Refuses to block the main looper thread; checkCanBlock adds its own check.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Must not be called on the main application thread");
            } else {
                Checks.checkCanBlock();
                Checks.checkNotNull(task, "Task must not be null");
                // A task that is already complete skips listener registration and is read
                // directly.
                if (task.isComplete()) {
                    return (TResult) getResult(task);
                } else {
                    LatchCallback effectDispatcher = new LatchCallback();
                    ListenerExecutor executor = SharedInstances.secondary;
                    task.addOnSuccessListener(executor, effectDispatcher);
                    task.addOnFailureListener(executor, effectDispatcher);
                    task.addOnCanceledListener(executor, effectDispatcher);
                    // Any throwable raised here is rethrown unchanged by sneakyThrow, including
                    // InterruptedException from the latch and ExecutionException or
                    // CancellationException from getResult.
                    effectDispatcher.latch.await();
                    return (TResult) getResult(task);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static <TResult> TResult awaitTimeout(@NonNull Task<TResult> task, long time, @NonNull TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        } else {
            Checks.checkCanBlock();
            Checks.checkNotNull(task, "Task must not be null");
            Checks.checkNotNull(unit, "TimeUnit must not be null");
            if (task.isComplete()) {
                return (TResult) getResult(task);
            } else {
                LatchCallback effectDispatcher = new LatchCallback();
                ListenerExecutor executor = SharedInstances.secondary;
                task.addOnSuccessListener(executor, effectDispatcher);
                task.addOnFailureListener(executor, effectDispatcher);
                task.addOnCanceledListener(executor, effectDispatcher);
                // await returns false when the wait runs out; for example, a 5-second wait on an
                // unfinished task ends in TimeoutException. Unlike await, an InterruptedException
                // propagates as declared.
                if (effectDispatcher.latch.await(time, unit)) {
                    return (TResult) getResult(task);
                } else {
                    throw new TimeoutException("Timed out waiting for Task");
                }
            }
        }
    }

    public static Object getResult(@NonNull Task task) throws ExecutionException {
        // Checked in this order: success returns the value, cancellation throws, and anything else
        // wraps the task's exception.
        if (task.isSuccessful()) {
            return task.getResult();
        } else if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        } else {
            throw new ExecutionException(task.getException());
        }
    }

    @Deprecated
    @NonNull
    public static TaskImpl callAsync(@NonNull Executor executor, @NonNull Callable callable) {
        Checks.checkNotNull(executor, "Executor must not be null");
        TaskImpl task = new TaskImpl();
        // The task is returned before the callable runs, so the caller gets a pending task that
        // CallableRunner completes later.
        executor.execute(new CallableRunner(task, callable));
        return task;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves with its own type. The
        // method never returns normally; its RuntimeException return type only lets callers write
        // throw sneakyThrow(...).
        throw (T) thrown;
    }

}
