/*
 * Action that cancels the held pending job and then sets the host's status to Idle, in that order,
 * returning Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateUpdater3 extends Lambda implements Function0 {
    public final StatusHost host;
    public final PendingJob cleanup;

    public StateUpdater3(StatusHost host, PendingJob cleanup) {
        super(0);
        this.host = host;
        this.cleanup = cleanup;
    }

    @Override
    public final Object invoke() {
        this.cleanup.cancel();
        StatusHost.Status.Idle state = StatusHost.Status.Idle.INSTANCE;
        this.host.status.setValue(state);
        return Unit.INSTANCE;
    }
}
