/*
 * Describes a playback component that can prepare, stop, seek, start with renderers, and report
 * its position, playing state and session, and be released. The legacy and options default methods
 * of each pair call each other, so an implementation must override at least one method of each
 * pair, or a call recurses until StackOverflowError.
 */
package unnamed;
import androidx.media3.common.Timeline;

public interface PlaybackControl2 {
    /**
     * Set once, when the interface is initialized, by calling begin$, which builds a
     * RenderStyle.Entry and returns true.
     */
    boolean begin$ = begin$();

    static boolean begin$() {
        new RenderStyle.Entry(new Object());
        return true;
    }

    void prepare();

    void stop();

    @Deprecated
    default boolean seekLegacy(long timeUs, float leftVolume, boolean allow, long timeOut) {
        Timeline code = Timeline.DEFAULT;
        return seekWithOptions(timeUs, leftVolume, allow, timeOut);
    }

    default boolean seekWithOptions(long timeUs, float leftVolume, boolean allow, long timeOut) {
        return seekLegacy(timeUs, leftVolume, allow, timeOut);
    }

    @Deprecated
    default void startLegacy(MediaRenderer[] renderers, TrackGroups trackGroups, TrackSelection[] optInfo) {
        Timeline code = Timeline.DEFAULT;
        startWithOptions(renderers, trackGroups, optInfo);
    }

    default void startWithOptions(MediaRenderer[] renderers, TrackGroups trackGroups, TrackSelection[] optInfo) {
        startLegacy(renderers, trackGroups, optInfo);
    }

    boolean seekTo(long timeUs, float leftVolume);

    long getPosition();

    boolean isPlaying();

    void release();

    Session getSession();
}
