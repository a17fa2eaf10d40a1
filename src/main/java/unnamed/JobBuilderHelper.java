/*
 * One static helper that sets a network requirement on a job builder from a NetworkRequest.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobBuilderHelper {
    public static void applyNetwork(JobInfo.Builder builder, NetworkRequest request) {
        builder.setRequiredNetwork(request);
    }
}
