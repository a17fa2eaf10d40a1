/*
 * Bridges Android cancellation to coroutines: when the platform signal is cancelled, the held job
 * is cancelled as well.
 */
package unnamed;

import android.os.CancellationSignal;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class CancellationForwarder implements CancellationSignal.OnCancelListener {
    public final Job job;

    public CancellationForwarder(Deferred deferred) {
        this.job = deferred;
    }

    @Override
    public final void onCancel() {
        // Passing null cancels the job without a specific cause.
        this.job.cancel(null);
    }
}
