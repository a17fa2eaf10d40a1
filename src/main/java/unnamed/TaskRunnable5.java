/*
 * When run, hands the action to the owner's executor wrapped in a TaskRunner3 with the callback,
 * so the work runs on that executor rather than on the calling thread.
 */
package unnamed;

public final class TaskRunnable5 implements Runnable {
    public final ExecutorOwner owner;
    public final Runnable action;
    public final TaskCallbacks.Listener callback;

    public TaskRunnable5(ExecutorOwner owner, Runnable action, TaskCallbacks.Listener callback) {
        this.owner = owner;
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final void run() {
        ExecutorOwner executorOwner = owner;
        executorOwner.getClass();
        executorOwner.executor.execute(
                new TaskRunner3(action, 0, callback)
        );
    }
}
