package unnamed;

public interface TimestampListener extends BufferDecoder<TimedInput, TimedOutput, TimedDecodeException> {
    /**
     * Decoder that is also given timestamps through onTimestamp.
     */
    void onTimestamp(long j);
}
