/*
 * Abstract base that pairs a support check with descriptor creation for a given TypeToken, passing
 * its int argument on to CallbackStatusHandler.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public abstract class AbstractCodecProvider extends CallbackStatusHandler {
    public abstract boolean isSupported(TypeToken<?> typeToken);

    public abstract Feature[] createDescriptors(TypeToken<?> typeToken);

    public AbstractCodecProvider(int i) {
        super(i);
    }
}
