package unnamed;

import androidx.annotation.NonNull;

/**
 * observeStatus never returns null
 */
public interface ClientController {
    @NonNull
    TaskResult<String> observeStatus();

    String getToken();

    void start();

    void stop();
}
