/*
 * Client for a remote telemetry service built on AccountScopedClient. It supplies the service
 * descriptor, start action, minimum APK version and API features, and it wraps the binder that
 * comes back. Its only per-client value is an optional api string, which is sent in the extra
 * connection arguments when it is set.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import androidx.annotation.NonNull;

public final class TelemetryServiceClient extends AccountScopedClient {
    public final NullableStringKey options;

    public TelemetryServiceClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, NullableStringKey options, ConnectionFailedListener connectionFailedListener, ClientSettings clientSettings) {
        super(context, looper, 270, connectionCallbacks, connectionFailedListener, clientSettings);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    @NonNull
    public final String getServiceDescriptor() {
        // The same descriptor string is used below to query the binder's local interface.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    @NonNull
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        BinderWithName binderWithName;
        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            binderWithName = null;
        } else {
            // A local interface of the expected type, which exists when the service runs in the
            // same process, is used directly; otherwise the binder is wrapped along with the
            // descriptor.
            final IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            if (queryLocalInterface instanceof BinderWithName) {
                binderWithName = (BinderWithName) queryLocalInterface;
            } else {
                binderWithName = new BinderWithName(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService");
            }
        }
        return binderWithName;
    }

    @Override
    public final MissingDependency[] getApiFeatures() {
        return ApiFeatures.FEATURES;
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }

    @Override
    public final Bundle getExtraArgs() {
        final NullableStringKey option = this.options;
        final Bundle bundle = new Bundle();
        // A null api value leaves the bundle empty, but a new bundle is still returned.
        String api = option.value;
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }
}
