/*
 * Checks once, at class load, whether libcore.io.Memory and Robolectric can be loaded.
 * isRealDevice is true only when the first is found and the second is not.
 */
package unnamed;

public final class TestEnvironment {
    public static final Class<?> memoryClass;
    public static final boolean isRobolectric;

    public static boolean isRealDevice() {
        if (TestEnvironment.memoryClass != null && !TestEnvironment.isRobolectric) {
            return true;
        }
        return false;
    }

    static {
        Class robolectricClass = null;
        Class foundMemoryClass = null;
        // Catching Throwable means any load failure just leaves the class null instead of failing
        // class initialization.
        try {
            foundMemoryClass = Class.forName("libcore.io.Memory");
        } catch (Throwable e) {
            // Not available on this platform
        }
        memoryClass = foundMemoryClass;
        try {
            robolectricClass = Class.forName("org.robolectric.Robolectric");
        } catch (Throwable e) {
            // Not running under Robolectric
        }
        isRobolectric = robolectricClass != null;
    }
}
