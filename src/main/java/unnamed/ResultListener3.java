package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * A Job to which a CancellableJob2 can be attached.
 */
public interface ResultListener3 extends Job {
   void attach(@NotNull CancellableJob2 job);
}
