/*
 * Builds a ServiceClient from the given context, looper, settings and callbacks, always with the
 * fixed value 185.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientFactory extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClientDeprecated(Context context, Looper looper, ClientSettings clientSettings, Api.ApiOptions apiOptions, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
        // The options are cast to NoOptions, so any other options type fails with
        // ClassCastException.
        Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) apiOptions;
        return new ServiceClient(context, looper, 185, clientSettings, connectionCallbacks, onConnectionFailedListener);
    }
}
