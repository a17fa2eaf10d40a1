package unnamed;

/** Runs the wrapped {@link Runnable} as the task of a {@link PriorityRunnable2}. */
public final class NamedThreadRunnable extends PriorityRunnable2 {
    public final Runnable runnable;

    public NamedThreadRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    /**
     * Runs the wrapped task on the calling thread. Any exception propagates.
     */
    @Override
    public final void execute() {
        this.runnable.run();
    }
}
