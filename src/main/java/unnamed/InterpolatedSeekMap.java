/*
 * Seek map that converts between two parallel timelines by linear interpolation between recorded
 * pairs. getTimeUs searches times and reads values, converting milliseconds to microseconds.
 * getSeekPoints searches the other way, with values as keys, and returns one point as both the
 * before and after seek point. Both arrays need at least one entry and equal length, and each
 * search array must be ascending for the binary search.
 */
package unnamed;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.SeekMap;
import androidx.media3.common.util.Util;

import android.util.Pair;

public final class InterpolatedSeekMap implements Seeker {

  public final long[] times;
  public final long[] values;
  public final long durationUs;

  public InterpolatedSeekMap(long durationUs, long[] times, long[] values) {
    this.times = times;
    this.values = values;
    // With that sentinel duration, the last entry of values, taken as milliseconds, becomes the
    // duration.
    this.durationUs =
        durationUs == -9223372036854775807L
            ? Util.msToUs(values[values.length - 1])
            : durationUs;
  }

  public static Pair<Long, Long> interpolate(long timeUs, long[] questionTimes, long[] answerTimes) {
    // With both flags true, gives the last index whose entry is at most timeUs, or index 0 when
    // timeUs is below the first entry.
    int previousIndex = Util.binarySearchFloor(questionTimes, timeUs, true, true);
    long previousQuestionTimeUs = questionTimes[previousIndex];
    long previousAnswerTimeOfUs = answerTimes[previousIndex];
    int nextIndex = previousIndex + 1;
    // After the last pair there is no neighbour to interpolate toward, so the stored pair is
    // returned instead of the requested time.
    if (nextIndex == questionTimes.length) {
      return Pair.create(previousQuestionTimeUs, previousAnswerTimeOfUs);
    } else {
      long nextQuestionTimeUs = questionTimes[nextIndex];
      long nextAnswerTimeUs = answerTimes[nextIndex];
      // Example: keys 0 and 100, answers 0 and 50, timeUs 40 give progress 0.4 and answer 20.
      // Equal keys give progress 0, which avoids a division by zero. Below the first key, progress
      // goes negative.
      double progress =
          nextQuestionTimeUs == previousQuestionTimeUs ? 0.0
              : ((double) timeUs - previousQuestionTimeUs) / (nextQuestionTimeUs - previousQuestionTimeUs);
      long answerTimeUs =
          (long)(progress * (nextAnswerTimeUs - previousAnswerTimeOfUs)) + previousAnswerTimeOfUs;
      return Pair.create(timeUs, answerTimeUs);
    }
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final long getTimeUs(long timeUs) {
    return Util.msToUs((Long) interpolate(timeUs, this.times, this.values).second);
  }

  @Override
  public final SeekMap.SeekPoints getSeekPoints(long timeUs) {
    long constrainedTimeUs = Util.constrainValue(timeUs, 0L, this.durationUs);
    // Clamped to the duration, then converted to milliseconds to match the values array.
    long interpolatedTimeUs = Util.usToMs(constrainedTimeUs);
    Pair<Long, Long> seekPoints = interpolate(interpolatedTimeUs, this.values, this.times);
    SeekPoint timesPoint =
        new SeekPoint(Util.msToUs((Long) seekPoints.first), (Long) seekPoints.second);
    return new SeekMap.SeekPoints(timesPoint, timesPoint);
  }

  @Override
  public final long getDurationUs() {
    return this.durationUs;
  }

  @Override
  public final int getAverageBitrate() {
    return -2147483647;
  }

  @Override
  public final long getDataEndPosition() {
    return -1L;
  }
}
