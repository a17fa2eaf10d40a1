/*
 * Readable resource that must be initialized, built by its Factory from a context and five
 * collaborators.
 */
package unnamed;

import android.content.Context;

public interface ScreenComponent extends ReadableResource {
    void initialize();

    interface Factory {
        ScreenComponent create(Context appSurfaceViewListener, TaskScheduler client, TaskScheduler provider, ResultHandler result, DispatcherExecutor status, ResultKey consumer);
    }
}
