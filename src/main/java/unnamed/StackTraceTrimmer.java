/*
 * Caps a stack trace at maxLength frames by keeping its top and bottom halves.
 */
package unnamed;

public final class StackTraceTrimmer implements StackTraceFilter {

    @Override
    public final StackTraceElement[] filter(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= this.maxLength) {
            return stackTrace;
        }

        // For 2000 frames, bottomSize and topSize are 512 each, so frames 0–511 and 1488–1999 are
        // kept.
        int bottomSize = this.maxLength / 2;
        int topSize = this.maxLength - bottomSize;

        StackTraceElement[] filtered = new StackTraceElement[this.maxLength];

        System.arraycopy(stackTrace, 0, filtered, 0, topSize);
        System.arraycopy(stackTrace, stackTrace.length - bottomSize, filtered, topSize, bottomSize);

        return filtered;
    }


    public final int maxLength = 1024;
}
