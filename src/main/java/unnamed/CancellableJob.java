/*
 * BackgroundTask that also exposes the CancellationException describing its cancellation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import org.jetbrains.annotations.NotNull;

public interface CancellableJob extends BackgroundTask {
   @NotNull
   CancellationException getCancellationException2();
}
