package unnamed;

public final class ConstantSeekMap implements SeekTable {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final long getDurationUs() {
        // Always Long.MIN_VALUE + 1, whatever the stream; no real duration is reported.
        return -9223372036854775807L;
    }

    @Override
    public final SeekTable.Points getPointsAt(long j) {
        // Every time maps to byte position 0 as both seek points.
        SeekEntry point = new SeekEntry(j, 0L);
        return new SeekTable.Points(point, point);
    }
}
