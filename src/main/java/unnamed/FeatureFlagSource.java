package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Flags are looked up by key, and isEnabled also takes a numeric id.
 */
public interface FeatureFlagSource {
    boolean isEnabled(long flagId, @NotNull String key);

    long getLong(@NotNull String key, long defaultValue);
}
