package unnamed;

/**
 * The value class of {@link CacheConfig}, in the form AutoValue gives it: the five values in the
 * order of the getters.
 */
public final class CacheConfigValue extends CacheConfig {
    public final long maxAge;
    public final int bufferSize;
    public final int maxEntries;
    public final int priority;
    public final long timeout;

    public CacheConfigValue(long maxAge, int bufferSize, int maxEntries, int priority, long timeout) {
        this.maxAge = maxAge;
        this.bufferSize = bufferSize;
        this.maxEntries = maxEntries;
        this.priority = priority;
        this.timeout = timeout;
    }

    @Override
    public final long getMaxAge() {
        return maxAge;
    }

    @Override
    public final int getBufferSize() {
        return bufferSize;
    }

    @Override
    public final int getMaxEntries() {
        return maxEntries;
    }

    @Override
    public final int getPriority() {
        return priority;
    }

    @Override
    public final long getTimeout() {
        return timeout;
    }
}
