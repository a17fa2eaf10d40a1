package unnamed;

import androidx.annotation.NonNull;

/**
 * A named feature that is either enabled on this device or not.
 */
public interface ProviderInfo2 {
    @NonNull
    String getName();

    boolean isEnabled();
}
