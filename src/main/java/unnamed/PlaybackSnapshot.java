/*
 * Player state snapshot whose with methods copy every field into a new instance, swapping in only
 * the given values, so a snapshot's final fields never change. The position fields are volatile
 * and, while playing, getCurrentPositionUs extrapolates from positionUs using elapsed realtime and
 * playback speed. withUpdatedPosition and withNewPeriod stamp the current realtime so later
 * extrapolation starts from that moment. createInitial supplies the empty starting values.
 */
package unnamed;
import androidx.media3.common.Timeline;

import android.os.SystemClock;

import java.util.List;

public final class PlaybackSnapshot {
	/**
	 * Placeholder id wrapped around a fresh Object and shared by every initial snapshot as both
	 * periodId and timelineId.
	 */
	public static final MediaPeriodSource.PeriodId INITIAL_PERIOD_ID = new MediaPeriodSource.PeriodId(new Object());
	public final Timeline timeline;
	public final MediaPeriodSource.PeriodId periodId;
	public final long requestedPositionMs;
	public final long bufferedPositionMs;
	/**
	 * createInitial starts at 1, and isPlaying needs 3.
	 */
	public final int playbackState;
	public final PlaybackException error;
	public final boolean loading;
	public final TrackGroupArray trackGroups;
	public final StateSnapshot trackSelectorResult;
	public final List<MetadataEntry> metadataList;
	public final MediaPeriodSource.PeriodId timelineId;
	public final boolean playWhenReady;
	public final int suppressionReason;
	public final PlaybackParameters playbackParameters;
	public volatile long bufferedPositionUs;
	public volatile long totalBufferedDurationUs;
	/**
	 * Paired with positionRealtimeMs, the elapsedRealtime reading at which this position held.
	 */
	public volatile long positionUs;
	public volatile long positionRealtimeMs;
	public final boolean offloadEnabled;

	/**
	 * References, including the metadata list, are stored as passed, with no checks.
	 */
	public PlaybackSnapshot(
		final Timeline timeline,
		final MediaPeriodSource.PeriodId periodId,
		final long requestedPositionMs,
		final long bufferedPositionMs,
		final int playbackState,
		final PlaybackException error,
		final boolean loading,
		final TrackGroupArray trackGroups,
		final StateSnapshot trackSelectorResult,
		final List<MetadataEntry> metadataList,
		final MediaPeriodSource.PeriodId timelineId,
		final boolean playWhenReady,
		final int suppressionReason,
		final PlaybackParameters playbackParameters,
		final long bufferedPositionUs,
		final long totalBufferedDurationUs,
		final long positionUs,
		final long positionRealtimeMs,
		final boolean offloadEnabled) {
		this.timeline = timeline;
		this.periodId = periodId;
		this.requestedPositionMs = requestedPositionMs;
		this.bufferedPositionMs = bufferedPositionMs;
		this.playbackState = playbackState;
		this.error = error;
		this.loading = loading;
		this.trackGroups = trackGroups;
		this.trackSelectorResult = trackSelectorResult;
		this.metadataList = metadataList;
		this.timelineId = timelineId;
		this.playWhenReady = playWhenReady;
		this.suppressionReason = suppressionReason;
		this.playbackParameters = playbackParameters;
		this.bufferedPositionUs = bufferedPositionUs;
		this.totalBufferedDurationUs = totalBufferedDurationUs;
		this.positionUs = positionUs;
		this.positionRealtimeMs = positionRealtimeMs;
		this.offloadEnabled = offloadEnabled;
	}

	/**
	 * Starts with an empty timeline and empty track groups, a requested position of Long.MIN_VALUE
	 * + 1, zero positions and default parameters.
	 */
	public static PlaybackSnapshot createInitial(final StateSnapshot trackSelectorResult) {
		return new PlaybackSnapshot(
			Timeline.EMPTY,
			INITIAL_PERIOD_ID,
			-9223372036854775807L,
			0L,
			1,
			null,
			false,
			TrackGroupArray.EMPTY,
			trackSelectorResult,
			ObjectList.EMPTY,
			INITIAL_PERIOD_ID,
			false,
			0,
			PlaybackParameters.DEFAULT,
			0L,
			0L,
			0L,
			0L,
			false);
	}

	public final PlaybackSnapshot withError(final PlaybackException error) {
		// The timeline is the current one; only the error is replaced.
		return new PlaybackSnapshot(
			timeline,
			this.periodId,
			this.requestedPositionMs,
			this.bufferedPositionMs,
			this.playbackState,
			error,
			this.loading,
			this.trackGroups,
			this.trackSelectorResult,
			this.metadataList,
			this.timelineId,
			this.playWhenReady,
			this.suppressionReason,
			this.playbackParameters,
			this.bufferedPositionUs,
			this.totalBufferedDurationUs,
			this.positionUs,
			this.positionRealtimeMs,
			this.offloadEnabled);
	}

	public final PlaybackSnapshot withPlaybackParameters(final PlaybackParameters playbackParameters) {
		return new PlaybackSnapshot(
			this.timeline,
			this.periodId,
			this.requestedPositionMs,
			this.bufferedPositionMs,
			this.playbackState,
			this.error,
			this.loading,
			this.trackGroups,
			this.trackSelectorResult,
			this.metadataList,
			this.timelineId,
			this.playWhenReady,
			this.suppressionReason,
			playbackParameters,
			this.bufferedPositionUs,
			this.totalBufferedDurationUs,
			this.positionUs,
			this.positionRealtimeMs,
			this.offloadEnabled);
	}

	/**
	 * Freezes the extrapolated position into positionUs and sets positionRealtimeMs to now;
	 * without the new timestamp the next extrapolation would count the same elapsed time twice.
	 */
	public final PlaybackSnapshot withUpdatedPosition() {
		return new PlaybackSnapshot(
			this.timeline,
			this.periodId,
			this.requestedPositionMs,
			this.bufferedPositionMs,
			this.playbackState,
			this.error,
			this.loading,
			this.trackGroups,
			this.trackSelectorResult,
			this.metadataList,
			this.timelineId,
			this.playWhenReady,
			this.suppressionReason,
			this.playbackParameters,
			this.bufferedPositionUs,
			this.totalBufferedDurationUs,
			this.getCurrentPositionUs(),
			SystemClock.elapsedRealtime(),
			this.offloadEnabled);
	}

	/**
	 * Despite its name, only the timeline is replaced; state and play flags are kept.
	 */
	public final PlaybackSnapshot withPlaybackStatus(final Timeline timeline) {
		return new PlaybackSnapshot(
			timeline,
			this.periodId,
			this.requestedPositionMs,
			this.bufferedPositionMs,
			this.playbackState,
			this.error,
			this.loading,
			this.trackGroups,
			this.trackSelectorResult,
			this.metadataList,
			this.timelineId,
			this.playWhenReady,
			this.suppressionReason,
			this.playbackParameters,
			this.bufferedPositionUs,
			this.totalBufferedDurationUs,
			this.positionUs,
			this.positionRealtimeMs,
			this.offloadEnabled);
	}

	/**
	 * Replaces the period, the positions and the track data, and stamps realtime now;
	 * bufferedPositionUs keeps its old value.
	 */
	public final PlaybackSnapshot withNewPeriod(
		final MediaPeriodSource.PeriodId periodId,
		final long positionUs,
		final long requestedPositionMs,
		final long bufferedPositionMs,
		final long totalBufferedDurationUs,
		final TrackGroupArray trackGroups,
		final StateSnapshot trackSelectorResult,
		final List<MetadataEntry> metadataList
	) {
		return new PlaybackSnapshot(
			this.timeline,
			periodId,
			requestedPositionMs,
			bufferedPositionMs,
			this.playbackState,
			this.error,
			this.loading,
			trackGroups,
			trackSelectorResult,
			metadataList,
			this.timelineId,
			this.playWhenReady,
			this.suppressionReason,
			this.playbackParameters,
			this.bufferedPositionUs,
			totalBufferedDurationUs,
			positionUs,
			SystemClock.elapsedRealtime(),
			this.offloadEnabled);
	}

	public final PlaybackSnapshot withPlaybackState(final int playbackState) {
		return new PlaybackSnapshot(
			this.timeline,
			this.periodId,
			this.requestedPositionMs,
			this.bufferedPositionMs,
			playbackState,
			this.error,
			this.loading,
			this.trackGroups,
			this.trackSelectorResult,
			this.metadataList,
			this.timelineId,
			this.playWhenReady,
			this.suppressionReason,
			this.playbackParameters,
			this.bufferedPositionUs,
			this.totalBufferedDurationUs,
			this.positionUs,
			this.positionRealtimeMs,
			this.offloadEnabled);
	}

	public final PlaybackSnapshot withTimelineId(final MediaPeriodSource.PeriodId timelineId) {
		return new PlaybackSnapshot(
			this.timeline,
			this.periodId,
			this.requestedPositionMs,
			this.bufferedPositionMs,
			this.playbackState,
			this.error,
			this.loading,
			this.trackGroups,
			this.trackSelectorResult,
			this.metadataList,
			timelineId,
			this.playWhenReady,
			this.suppressionReason,
			this.playbackParameters,
			this.bufferedPositionUs,
			this.totalBufferedDurationUs,
			this.positionUs,
			this.positionRealtimeMs,
			this.offloadEnabled);
	}

	/**
	 * Note the order: suppression reason comes first and the flag second.
	 */
	public final PlaybackSnapshot withPlayWhenReady(final int suppressionReason, final boolean playWhenReady) {
		return new PlaybackSnapshot(
			this.timeline,
			this.periodId,
			this.requestedPositionMs,
			this.bufferedPositionMs,
			this.playbackState,
			this.error,
			this.loading,
			this.trackGroups,
			this.trackSelectorResult,
			this.metadataList,
			this.timelineId,
			playWhenReady,
			suppressionReason,
			this.playbackParameters,
			this.bufferedPositionUs,
			this.totalBufferedDurationUs,
			this.positionUs,
			this.positionRealtimeMs,
			this.offloadEnabled);
	}

	public final long getCurrentPositionUs() {
		// A paused, buffering or suppressed snapshot reports the stored position unchanged.
		if (!this.isPlaying()) {
			return this.positionUs;
		}
		long positionRealtimeMs;
		long positionUs;
		// re-read until both volatile values come from the same update
		do {
			positionRealtimeMs = this.positionRealtimeMs;
			positionUs = this.positionUs;
		} while (positionRealtimeMs != this.positionRealtimeMs);
		final long elapsedMs = SystemClock.elapsedRealtime() - positionRealtimeMs;
		// Example: 500 ms elapsed at speed 1.5 adds 750 to usToMs(positionUs) before converting
		// back with msToUs; the cast drops any fraction.
		return AndroidVersion.msToUs(AndroidVersion.usToMs(positionUs) + (long) (elapsedMs * this.playbackParameters.speed));
	}

	public final boolean isPlaying() {
		// All three must hold: state 3, play requested, and no suppression reason.
		return this.playbackState == 3 && this.playWhenReady && this.suppressionReason == 0;
	}
}
