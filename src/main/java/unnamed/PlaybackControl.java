package unnamed;

import androidx.annotation.NonNull;

public interface PlaybackControl {

    /**
     * Tells if the player is ready.
     */
    boolean isReady();

    /**
     * Seeks to the given position.
     */
    void seekTo(long position);

    /**
     * Gets the current position.
     */
    long getPosition();

    /**
     * Sets the player listener.
     */
    void setListener(@NonNull PlaybackListener listener);

    /**
     * Releases the player.
     */
    void release();

}
