/*
 * Api client builder typed on ClientOptions and ServiceOptions. Its deprecated build method first
 * casts the generic options to ServiceOptions, so any other options type fails there with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends Api.ClientBuilder<ClientOptions, ServiceOptions> {

   @Override
   public final Api.Client buildClientDeprecated(Context context, Looper looper, ClientSettings settings, Api.ApiOptions apiOptions, ClientCallbacks.ConnectionListener connectionListener, ClientCallbacks.FailureListener failureListener) {
      ServiceOptions options = (ServiceOptions)apiOptions;
      throw null;
   }
}
