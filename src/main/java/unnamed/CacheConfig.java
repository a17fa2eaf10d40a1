/*
 * AutoValue holder of five cache settings, with DEFAULT supplying one fixed set of values through
 * CacheConfigValue.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CacheConfig {
    public static final CacheConfigValue DEFAULT = new CacheConfigValue(10485760L, 200, 10000, 81920, 604800000L);

    public abstract long getMaxAge();

    public abstract int getBufferSize();

    public abstract int getMaxEntries();

    public abstract int getPriority();

    public abstract long getTimeout();
}
