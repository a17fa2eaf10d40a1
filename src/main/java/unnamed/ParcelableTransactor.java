/*
 * A remote call that sends the builder's telemetry payload to a bound service over a Binder
 * transaction and completes the task once the transaction is sent. The payload follows the
 * interface token as a presence int and then the parcelable body, and the parcel is recycled
 * whether or not transact throws.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableTransactor extends RemoteCall {
    public final RemoteCall.Builder builder;

    public ParcelableTransactor(RemoteCall.Builder builder, Feature[] features, boolean autoResolve) {
        super(features, autoResolve);
        this.builder = builder;
    }

    @Override // unnamed.RemoteCall
    public final void execute(Api.Client client, CompletionSource completionSource) {
        try {
            RequestHolder holder = this.builder.request;
            BaseClient baseClient = (TelemetryServiceClient) client;
            Api<TelemetryOptions> api = TelemetryApi.API;
            BinderProxy proxy = (TelemetryServiceProxy) baseClient.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.descriptor);
            int flag = ParcelCodec.FLAG;
            Parcelable payload = (TelemetryData) holder.payload;
            // Writes 0 for a missing payload, or 1 followed by its fields, so the receiver can
            // tell null apart from an object.
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                // One-way call: no reply parcel is expected.
                proxy.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            // Reached only if transact returned; any exception skips this and is rethrown.
            completionSource.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Uses an unchecked generic cast to rethrow any Throwable, including checked exceptions,
     * without declaring it; the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
