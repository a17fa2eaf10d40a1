/*
 * Declares the control surface of a media player: playback commands, seeking, volume, repeat and
 * shuffle modes, video surfaces, track and subtitle queries, and position and buffering reads.
 * Callers register PlayerListener instances with addListener and drop them with removeListener,
 * and every listener callback does nothing by default. The nested value types carry data through
 * these calls. AvailableCommands reaches onAvailableCommandsChanged, CommandQuery reaches
 * onEvents, and two PositionInfo snapshots reach onPositionDiscontinuity. Each of these types
 * defines equality by its fields.
 */
package unnamed;
import androidx.media3.common.util.Util;
import androidx.media3.common.util.Assertions;

import android.os.Looper;
import android.util.SparseBooleanArray;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.Arrays;
import java.util.List;

public interface PlayerApi {
    boolean isCommandAvailable(int command);

    long getContentPosition();

    PlaybackSettings getPlaybackSettings();

    void prepare();

    void pause();

    void setRepeatMode(int repeatMode);

    void setVolume(float volume);

    void addListener(PlayerListener listener);

    void setMediaItem(MediaEntry mediaItem);

    boolean isPlaying();

    void setVideoSurfaceView(SurfaceView surfaceView);

    boolean isPlayingAd();

    /**
     * Overloads seekTo(long): this form also names a window index, which can be compared with the
     * windowIndex recorded in PositionInfo.
     */
    void seekTo(int windowIndex, long positionMs);

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    MediaTimeline getCurrentTimeline();

    Looper getApplicationLooper();

    boolean isCurrentMediaItemLive();

    TrackSelectionSettings getTrackSelectionSettings();

    void seekToPrevious();

    long getDuration();

    void seekToNext();

    MediaDetails getMediaDetails();

    void play();

    void setVideoTextureView(TextureView textureView);

    void stop();

    void setPlaybackSettings(PlaybackSettings playbackSettings);

    boolean isCurrentMediaItemSeekable();

    PlayerStatus getPlayerStatus();

    void setShuffleModeEnabled(boolean shuffleModeEnabled);

    long getCurrentPosition();

    void removeListener(PlayerListener listener);

    long getBufferedPosition();

    long getTotalBufferedDuration();

    boolean isLoading();

    int getPlaybackState();

    void clearVideoTextureView(TextureView textureView);

    VideoDimensions getVideoSize();

    float getVolume();

    void clearMediaItems();

    boolean getShuffleModeEnabled();

    int getRepeatMode();

    void clearVideoSurfaceView(SurfaceView surfaceView);

    void setTrackSelectionSettings(TrackSelectionSettings settings);

    void seekTo(long positionMs);

    void increaseDeviceVolume();

    long getContentBufferedPosition();

    long getMaxSeekToPreviousPosition();

    boolean getPlayWhenReady();

    void release();

    int getPlaybackSuppressionReason();

    TrackGroupInfo getCurrentTracks();

    boolean hasNextMediaItem();

    boolean hasPreviousMediaItem();

    SubtitleGroup getCurrentSubtitles();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    /**
     * Callback set for player changes. Every method has an empty default body, so an
     * implementation overrides only the events it needs and the rest are ignored.
     */
    interface PlayerListener {
        default void onPlaybackStateChanged(int state) {}

        default void onVideoSizeChanged(VideoDimensions videoSize) {}

        default void onSubtitlesChanged(SubtitleGroup subtitles) {}

        default void onIsPlayingChanged(boolean isPlaying) {}

        default void onTracksChanged(TrackGroupInfo tracks) {}

        /**
         * Receives two PositionInfo snapshots, named as the position before and after the change,
         * plus an int reason code.
         */
        default void onPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {}

        default void onRepeatModeChanged(int repeatMode) {}

        default void onPlayerStatusChanged(PlayerStatus status) {}

        default void onMediaDetailsChanged(MediaDetails details) {}

        default void onPlaybackSuppressionReasonChanged(int reason) {}

        default void onPlaylistDetailsChanged(MediaDetails details) {}

        default void onRenderedFirstFrame() {}

        /**
         * Kept as deprecated callbacks; like every other method here, they do nothing unless
         * overridden.
         */
        @Deprecated
        default void onSubtitles(List<Subtitle> subtitles) {}

        @Deprecated
        default void onPlayerStateChanged(int state, boolean playWhenReady) {}

        default void onIsLoadingChanged(boolean isLoading) {}

        default void onPlaybackSettingsChanged(PlaybackSettings playbackSettings) {}

        default void onAvailableCommandsChanged(AvailableCommands commands) {}

        default void onMediaItemTransition(MediaEntry mediaItem, int reason) {}

        default void onSurfaceSizeChanged(int width, int height) {}

        default void onMetadata(TimedMetadata metadata) {}

        default void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

        default void onAudioSessionIdChanged(int audioSessionId) {}

        /**
         * The CommandQuery passed here lets a single callback test several event numbers at once
         * through containsAny.
         */
        default void onEvents(CommandQuery events) {}

        default void onTrackSelectionSettingsChanged(TrackSelectionSettings settings) {}

        default void onPlayWhenReadyChanged(boolean playWhenReady) {}

        default void onDeviceVolumeChanged(int volume, boolean muted) {}

        default void onVolumeChanged(float volume) {}
    }

    /**
     * Set of command numbers backed by an IntFlagSet. Two instances are equal exactly when their
     * flag sets are equal, and hashCode delegates to the same set, so equals and hashCode stay
     * consistent.
     */
    public static final class AvailableCommands {
        public final IntFlagSet flags;

        static {
            new SparseBooleanArray();
            Assertions.checkState(!false);
            Util.intToStringMaxRadix(0);
        }

        public AvailableCommands(IntFlagSet flags) {
            this.flags = flags;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AvailableCommands)) {
                return false;
            }
            AvailableCommands availableCommands = (AvailableCommands) obj;
            return this.flags.equals(availableCommands.flags);
        }

        public final int hashCode() {
            return this.flags.hashCode();
        }

        /**
         * Gathers command numbers into an IntFlagSet.Builder one call at a time; the builder is
         * exposed as a public field.
         */
        public static final class Builder {
            public final IntFlagSet.Builder flags = new IntFlagSet.Builder();

            /**
             * Adds the command only when condition is true, so callers can pass a test result
             * directly. For example, add(5, false) leaves the set as it was, while add(5, true)
             * adds 5.
             */
            public final void add(int command, boolean condition) {
                IntFlagSet.Builder builder = flags;
                if (condition) {
                    builder.add(command);
                } else {
                    builder.getClass();
                }
            }
        }
    }

    /**
     * Snapshot of a playback position. It records the period and window identity (uid and index),
     * the media item, the position and content position in milliseconds, and the ad group and ad
     * index.
     */
    public static final class PositionInfo {
        public final Object periodUid;
        public final int periodIndex;
        public final MediaEntry mediaItem;
        public final Object windowUid;
        public final int windowIndex;
        public final long positionMs;
        public final long contentPositionMs;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;

        static {
            FocusChangeCoalescer.assertValues(0, 1, 2, 3, 4);
            Util.intToStringMaxRadix(5);
            Util.intToStringMaxRadix(6);
        }

        public PositionInfo(Object obj, int i, MediaEntry mediaItem, Object obj2, int i2, long j, long j2, int i3, int i4) {
            this.periodUid = obj;
            this.periodIndex = i;
            this.mediaItem = mediaItem;
            this.windowUid = obj2;
            this.windowIndex = i2;
            this.positionMs = j;
            this.contentPositionMs = j2;
            this.adGroupIndex = i3;
            this.adIndexInAdGroup = i4;
        }

        /**
         * Matches only objects whose runtime class is exactly PositionInfo. The six primitive
         * fields are compared first with == and short-circuit, so a differing index or position
         * returns false before the three object fields reach Equality.areEqual.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null) {
                Class<?> aClass = obj.getClass();
                if (PositionInfo.class == aClass) {
                    PositionInfo positionInfo = (PositionInfo) obj;
                    int i = positionInfo.periodIndex;
                    return this.periodIndex == i && this.windowIndex == positionInfo.windowIndex && this.positionMs == positionInfo.positionMs && this.contentPositionMs == positionInfo.contentPositionMs && this.adGroupIndex == positionInfo.adGroupIndex && this.adIndexInAdGroup == positionInfo.adIndexInAdGroup && Equality.areEqual(this.mediaItem, positionInfo.mediaItem) && Equality.areEqual(this.periodUid, positionInfo.periodUid) && Equality.areEqual(this.windowUid, positionInfo.windowUid);
                }
            }
            return false;
        }

        /**
         * Hashes the same nine fields that equals compares, in the same order. Arrays.hashCode
         * accepts null elements, such as an absent uid or media item.
         */
        public final int hashCode() {
            return Arrays.hashCode(new Object[]{this.periodUid, Integer.valueOf(this.periodIndex), this.mediaItem, this.windowUid, Integer.valueOf(this.windowIndex), Long.valueOf(this.positionMs), Long.valueOf(this.contentPositionMs), Integer.valueOf(this.adGroupIndex), Integer.valueOf(this.adIndexInAdGroup)});
        }
    }

    /**
     * Wraps an IntFlagSet of numbers; equality and hashing both delegate to that set, as in
     * AvailableCommands.
     */
    public static final class CommandQuery {
        public final IntFlagSet commands;

        public CommandQuery(IntFlagSet flagSet) {
            this.commands = flagSet;
        }

        /**
         * Scans the values left to right and returns true at the first one set in the flag set.
         * With no arguments the loop never runs and the result is false. Example: containsAny(3,
         * 7) with only 7 set checks 3, then finds 7 and returns true.
         */
        public final boolean containsAny(int... values) {
            IntFlagSet flagSet = this.commands;
            flagSet.getClass();
            boolean found = false;
            for (int value : values) {
                if (flagSet.flags.get(value)) {
                    found = true;
                    break;
                }
            }
            return found;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CommandQuery)) {
                return false;
            }
            CommandQuery commandQuery = (CommandQuery) obj;
            return this.commands.equals(commandQuery.commands);
        }

        public final int hashCode() {
            return this.commands.hashCode();
        }
    }
}
