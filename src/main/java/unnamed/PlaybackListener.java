/*
 * Client callback that receives playback state changes and a stop notification.
 */
package unnamed;

public interface PlaybackListener extends Api.Client {
    void onStateChanged(PlaybackState playbackState);

    void onStop();
}
