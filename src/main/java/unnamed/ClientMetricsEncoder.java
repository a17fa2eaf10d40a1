package unnamed;

import java.io.IOException;

public final class ClientMetricsEncoder implements TypedResultCallback {
    /**
     * Stateless singleton. It writes only the metric entries under the single shared clientMetrics
     * key.
     */
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor CLIENT_METRICS_KEY = FieldDescriptor.of("clientMetrics");

    @Override
    public final void encode(Object clientMetrics, Object valueMap) throws IOException {
        ClientMetrics metrics = (ClientMetrics) clientMetrics;
        ((ValueWriter) valueMap).write(CLIENT_METRICS_KEY, metrics.getEntries());
    }
}
