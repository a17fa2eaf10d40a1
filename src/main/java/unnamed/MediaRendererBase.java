/*
 * Abstract base for renderer-like objects that hold a callback and a renderer handle. Subclasses
 * must create a renderer and handle messages; the other hooks do nothing or return defaults.
 */
package unnamed;
import androidx.media3.common.Timeline;

public abstract class MediaRendererBase {
    public Callback callback;
    public RendererHandle renderer;

    public abstract StateSnapshot createRenderer(StateFlags[] stateFlags, TrackGroupList trackGroups, CallbackHolder.Payload payload, Timeline timeline);

    public abstract void handleMessage(Object obj);

    public void setAudioAttributes(AudioSettings audioSettings) {
    }

    public PlaybackState getPlaybackState() {
        return PlaybackState.DEFAULT;
    }

    public void setPlaybackState(PlaybackState playbackState) {
    }

    public StateFlags.Listener getTrackType() {
        return null;
    }

    /**
     * Clears both references, the only state this class holds.
     */
    public void release() {
        this.callback = null;
        this.renderer = null;
    }

    public interface Callback {
    }
}
