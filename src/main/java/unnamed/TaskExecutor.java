package unnamed;

import java.util.concurrent.Executor;

/**
 * An Executor that adds no methods, so an implementation only supplies execute.
 */
public interface TaskExecutor extends Executor {
}
