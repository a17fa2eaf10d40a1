package unnamed;

import kotlinx.coroutines.JobSupport;

import org.jetbrains.annotations.NotNull;

/**
 * A Job to which a JobSupport can be attached.
 */
public interface ResultListener3 extends Job {
   void attach(@NotNull JobSupport job);
}
