/*
 * Immutable pair of a start time and a duration; equality, hashing and the Timing(startTime=...,
 * duration=...) text all use both fields.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class TimingSpan {
    public final long startTime;
    public final long duration;


    public TimingSpan(long startTime, long duration) {
        this.startTime = startTime;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof TimingSpan)) {
            return false;
        }

        TimingSpan otherTiming = (TimingSpan) other;
        return startTime == otherTiming.startTime && duration == otherTiming.duration;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 * hash(startTime) + hash(duration); for example, startTime 1 and duration
        // 2 give 31 + 2 = 33.
        int result = Long.hashCode(startTime);
        result = result * 31 + Long.hashCode(duration);
        return result;
    }

    @NotNull
    @Override
    public final String toString() {
        return StringConcat.finish(new StringBuilder("Timing(startTime=").append(startTime).append(", duration="), duration, ")");
    }
}
