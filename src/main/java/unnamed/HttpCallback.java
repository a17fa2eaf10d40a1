package unnamed;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the outcome of an exchange: an IOException on failure, otherwise the response.
 */
public interface HttpCallback {
   void onFailure(@NotNull Exchange call, @NotNull IOException e);

   void onResponse(@NotNull Exchange call, @NotNull HttpResponse response);
}
