/*
 * Receives the outcome of an OkHttp call, either an IOException on failure or the response.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import org.jetbrains.annotations.NotNull;

public interface HttpCallback {
   void onFailure(@NotNull Call call, @NotNull IOException e);

   void onResponse(@NotNull Call call, @NotNull Response response);
}
