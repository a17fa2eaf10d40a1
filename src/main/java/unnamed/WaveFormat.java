package unnamed;

/**
 * Block layout of a WAVE stream, as FixedBitrateSeekMap reads it.
 */
public final class WaveFormat {
    public final int bytesPerSecond;
    public final int blockAlign;

    public WaveFormat(int bytesPerSecond, int blockAlign) {
        this.bytesPerSecond = bytesPerSecond;
        this.blockAlign = blockAlign;
    }
}
