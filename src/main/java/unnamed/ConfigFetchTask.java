/*
 * Task continuation that passes the completed Task, together with the timeout and parameter map
 * captured at construction, to the owner's V method and returns whatever V returns.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;

public final class ConfigFetchTask implements TaskContinuation {

    public final com.google.firebase.remoteconfig.internal.I owner;
    public final long timeoutMs;
    public final Map params;

    public ConfigFetchTask(com.google.firebase.remoteconfig.internal.I owner,
                           long timeoutMs,
                           HashMap params) {
        this.owner = owner;
        this.timeoutMs = timeoutMs;
        this.params = params;
    }

    @Override
    public final Object then(Task result) {
        return owner.V(result,
                timeoutMs,
                params);
    }
}
