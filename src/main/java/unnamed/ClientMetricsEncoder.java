/*
 * Encodes a ProtoEncoderDoNotUse value by writing its client metrics through a ValueWriter under
 * one fixed field descriptor.
 */
package unnamed;

import com.google.android.datatransport.runtime.ProtoEncoderDoNotUse;
import java.io.IOException;

public final class ClientMetricsEncoder implements TypedResultCallback {
    /**
     * Stateless singleton. It writes only the client metrics under the single shared clientMetrics
     * key.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor CLIENT_METRICS_KEY = FieldDescriptor.of("clientMetrics");

    /**
     * Both arguments are cast without checks, so anything other than a ProtoEncoderDoNotUse and a
     * ValueWriter throws ClassCastException.
     */
    @Override
    public final void encode(Object clientMetrics, Object valueMap) throws IOException {
        ProtoEncoderDoNotUse metrics = (ProtoEncoderDoNotUse) clientMetrics;
        ((ValueWriter) valueMap).writeObject(CLIENT_METRICS_KEY, metrics.getClientMetrics());
    }
}
