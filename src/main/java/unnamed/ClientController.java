/*
 * Starts and stops a client, reads its token, and reports its status as a Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import androidx.annotation.NonNull;

public interface ClientController {
    @NonNull
    Task<String> observeStatus();

    String getToken();

    void start();

    void stop();
}
