/*
 * Callable that, when run, calls FlagTarget.applyFlag with the stored owner, the stored key and
 * the value false, then returns null, so it can be submitted to an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RunWithFlagCallable implements Callable {
    public final FlagTarget owner;
    public final String key;

    public RunWithFlagCallable(final FlagTarget owner, final String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public final Object call() {
        Boolean value = false;
        FlagTarget.applyFlag(this.owner, this.key, value);
        return null;
    }
}
