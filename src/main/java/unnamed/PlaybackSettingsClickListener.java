/*
 * Click handler that resets track selection. When the PlayerApi in y0 is non-null and reports
 * command 29 available, it rebuilds the settings with overrides of type 3 cleared and defaults
 * applied, stores them back, and calls dismiss on e. Otherwise the click does nothing.
 */
package unnamed;

import android.view.View;

public final class PlaybackSettingsClickListener implements View.OnClickListener {
    public final androidx.media3.ui.I.D owner;

    public PlaybackSettingsClickListener(androidx.media3.ui.I.D playbackSpeedAdapter) {
        this.owner = playbackSpeedAdapter;
    }

    @Override
    public void onClick(View view) {
        androidx.media3.ui.I playerView = this.owner.this$0$;
        PlayerApi player = playerView.y0;

        if (player != null && player.isCommandAvailable(29)) {
            TrackSelectionSettings settings = playerView.y0.getTrackSelectionSettings();
            playerView.y0.setTrackSelectionSettings(settings.buildUpon().clearOverridesOfType(3).applyDefaults().build());
            playerView.e.dismiss();
        }
    }
}
