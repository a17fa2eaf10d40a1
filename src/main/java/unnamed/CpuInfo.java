/*
 * Caches the processor count the runtime reports when the class initialises.
 */
package unnamed;

public final class CpuInfo {
    public static final int PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors();
}
