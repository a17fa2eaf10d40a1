/*
 * Reads the flow concurrency level once at class load, with 16, 1 and Integer.MAX_VALUE passed to
 * the lookup.
 */
package unnamed;

public final class FlowConcurrency {

    public static final int DEFAULT_CONCURRENCY = (int) MiscUtils.getLongProperty("kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);

}
