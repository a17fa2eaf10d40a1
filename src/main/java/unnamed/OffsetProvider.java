/*
 * Adds adjust, weight and position to PositionSource. NoOp ignores every input: adjust gives 0,
 * position -1 and weight -2147483647, one above Integer.MIN_VALUE.
 */
package unnamed;

public interface OffsetProvider extends PositionSource {

    public final static class NoOp extends PositionSource.Base implements OffsetProvider {
        public NoOp(long value) {
            super(value);
        }

        @Override
        public final long adjust(long value) {
            return 0L;
        }

        @Override
        public final long position() {
            return -1L;
        }

        @Override
        public final int weight() {
            return -2147483647;
        }
    }

    public long adjust(long value);
    public int weight();

    long position();
}
