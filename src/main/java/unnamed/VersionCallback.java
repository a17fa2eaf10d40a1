package unnamed;

import java.util.concurrent.CountDownLatch;

public final class VersionCallback implements Ee1 {
    public Object latch;

    public VersionCallback(Object latch) {
        this.latch = latch;
    }

    public static VersionCallback parse(Ci1 reader) {
        reader.x(2);
        int firstByte = reader.k();
        // major sits in the upper seven bits of the first byte; minor joins its low bit with the next byte's upper five bits
        int major = firstByte >> 1;
        int minor = reader.k() >> 3 & 0x1F | (firstByte & 0x01) << 5;
        String prefix = switch (major) {
            case 8 -> "";
            case 9 -> "";
            case 4, 5, 7 -> "";
            default -> null;
        };
        if (prefix == null) {
            return null;
        }
        return new VersionCallback(prefix + ".0" + major + (minor >= 10 ? "." : ".0") + minor);
    }

    @Override
    public void Z(XX1 result) {
        CountDownLatch countDownLatch = (CountDownLatch) latch;
        countDownLatch.countDown();
    }
}
