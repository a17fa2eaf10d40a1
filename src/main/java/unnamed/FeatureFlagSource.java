package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Long values stored and read by key.
 */
public interface FeatureFlagSource {
    boolean setLong(long value, @NotNull String key);

    long getLong(@NotNull String key, long defaultValue);
}
