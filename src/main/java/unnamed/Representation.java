/*
 * Describes how a media representation's segments are located: as one segment with an index byte
 * range, as an explicit list of segment URIs, or through URL templates. MultiSegmentBase converts
 * between segment numbers and microsecond times. It uses either a timeline of explicit start times
 * and durations in timescale units or a fixed segmentDuration. A segment count of -1 means the
 * count is unbounded, which sends getSegmentNumber, getFirstAvailableSegmentNum and
 * getAvailableSegmentCount onto their time-window paths. Subclasses supply getSegmentCount and
 * getSegmentUrl; the base supplies the time arithmetic.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

import androidx.media3.common.util.Util;

public abstract class Representation {
    public final RangedUri initialization;
    /**
     * Subtracted from timeline start times only in getSegmentStartTimeUs; the fixed-duration path
     * and template URLs do not use it.
     */
    public final long presentationTimeOffset;
    /**
     * Units per second for every time value held here; getSegmentTimeUs divides by it with integer
     * division.
     */
    public final long timescale;

    public static final class SegmentTimelineElement {
        public final long duration;
        public final long startTime;

        /**
         * The arguments are (startTime, duration), the reverse of the order in which the fields
         * are assigned.
         */
        public SegmentTimelineElement(long j, long j2) {
            this.duration = j2;
            this.startTime = j;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj != null) {
                if (SegmentTimelineElement.class == obj.getClass()) {
                    SegmentTimelineElement segmentTimelineElement = (SegmentTimelineElement) obj;
                    if (this.startTime == segmentTimelineElement.startTime && this.duration == segmentTimelineElement.duration) {
                        return true;
                    }
                    return false;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Both longs are truncated to int before combining, so start 2 and duration 3 give 65.
            return (((int) this.startTime) * 31) + ((int) this.duration);
        }
    }

    public static final class SegmentListBase extends MultiSegmentBase {
        public final List<RangedUri> mediaSegments;

        public SegmentListBase(RangedUri rangedUri, long j, long j2, long j3, long j4, List<SegmentTimelineElement> list, long j5, List<RangedUri> list2, long j6, long j7) {
            super(rangedUri, j, j2, j3, j4, list, j5, j6, j7);
            this.mediaSegments = list2;
        }

        @Override
        public RangedUri getSegmentUrl(long j, RepresentationContext representationContext) {
            // The index is the segment number minus the first number, so first 5 and number 7 read
            // element 2. Numbers outside the list throw IndexOutOfBoundsException.
            return this.mediaSegments.get((int) (j - this.firstSegmentNumber));
        }

        @Override
        public long getSegmentCount(long j) {
            // The count is the list size, whatever period duration is passed.
            return (long) this.mediaSegments.size();
        }

        @Override
        public boolean hasSegmentTimeline() {
            // Reports true whether or not a timeline list was supplied.
            return true;
        }
    }

    public static final class SingleSegmentBase extends Representation {
        public final long indexLength;
        public final long indexStart;

        public SingleSegmentBase(RangedUri rangedUri, long j, long j2, long j3, long j4) {
            super(rangedUri, j, j2);
            this.indexStart = j3;
            this.indexLength = j4;
        }

        public SingleSegmentBase() {
            // Builds a base with no initialization URI, timescale 1, zero offset and an empty
            // index range.
            this(null, 1L, 0L, 0L, 0L);
        }
    }

    public static final class TemplateSegmentBase extends MultiSegmentBase {
        public final long endNumber;
        public final UrlTemplate mediaTemplate;
        public final UrlTemplate urlTemplate;

        public TemplateSegmentBase(RangedUri rangedUri, long j, long j2, long j3, long j4, long j5, List<SegmentTimelineElement> list, long j6, UrlTemplate urlTemplate2, UrlTemplate urlTemplate3, long j7, long j8) {
            // The fourth argument becomes endNumber, and the fifth becomes segmentDuration for the
            // base.
            super(rangedUri, j, j2, j3, j5, list, j6, j7, j8);
            this.urlTemplate = urlTemplate2;
            this.mediaTemplate = urlTemplate3;
            this.endNumber = j4;
        }

        @Override
        public RangedUri getInitialization(RepresentationContext representationContext) {
            UrlTemplate urlTemplate2 = this.urlTemplate;
            if (urlTemplate2 != null) {
                // Builds the initialization URI from the format id and bitrate with number and
                // time 0 and length -1. Without an initialization template, the stored URI is used
                // instead.
                return new RangedUri(0, urlTemplate2.buildUri(representationContext.format.id, 0, representationContext.format.bitrate, 0), -1);
            }
            return super.getInitialization(representationContext);
        }

        @Override
        public RangedUri getSegmentUrl(long j, RepresentationContext representationContext) {
            long j2;
            List<SegmentTimelineElement> list = this.segmentTimeline;
            if (list != null) {
                // The time placed in the URL is in timescale units. It is either the timeline
                // start without the offset, or, for example, first 1, number 4 and duration 90000
                // giving 270000.
                j2 = list.get((int) (j - this.firstSegmentNumber)).startTime;
            } else {
                j2 = (j - this.firstSegmentNumber) * this.segmentDuration;
            }
            return new RangedUri(0, this.mediaTemplate.buildUri(representationContext.format.id, j, representationContext.format.bitrate, j2), -1);
        }

        @Override
        public long getSegmentCount(long j) {
            List<SegmentTimelineElement> list = this.segmentTimeline;
            if (list != null) {
                return (long) list.size();
            }
            long j2 = this.endNumber;
            if (j2 != -1) {
                // The end number is inclusive, so first 1 and end 10 give 10 segments.
                return (j2 - this.firstSegmentNumber) + 1;
            }
            if (j != -9223372036854775807L) {
                BigInteger numerator = BigInteger.valueOf(j).multiply(BigInteger.valueOf(this.timescale));
                BigInteger denominator = BigInteger.valueOf(this.segmentDuration).multiply(BigInteger.valueOf(1000000));
                RoundingMode mode = RoundingMode.CEILING;
                int precision = MathHelper.PRECISION;
                // Divides duration in µs × timescale by segmentDuration × 1,000,000, rounding up,
                // in BigDecimal to avoid overflow. For example, 11 s at timescale 90000 with
                // segments of 180000 gives 5.5, so 6.
                return new BigDecimal(numerator).divide(new BigDecimal(denominator), 0, mode).toBigIntegerExact().longValue();
            }
            return -1;
        }
    }

    public static abstract class MultiSegmentBase extends Representation {
        public final long availabilityOffset;
        public final long firstSegmentNumber;
        public final long periodDurationUs;
        public final List<SegmentTimelineElement> segmentTimeline;
        public final long segmentDuration;
        public final long timeShiftBufferDepthUs;

        public MultiSegmentBase(RangedUri rangedUri, long j, long j2, long j3, long j4, List<SegmentTimelineElement> list, long j5, long j6, long j7) {
            super(rangedUri, j, j2);
            this.firstSegmentNumber = j3;
            this.segmentDuration = j4;
            this.segmentTimeline = list;
            this.availabilityOffset = j5;
            this.periodDurationUs = j6;
            this.timeShiftBufferDepthUs = j7;
        }

        public abstract RangedUri getSegmentUrl(long j, RepresentationContext representationContext);

        public final long getSegmentTimeUs(long j, long j2) {
            long j3 = this.timescale;
            List<SegmentTimelineElement> list = this.segmentTimeline;
            if (list != null) {
                // Timeline durations convert with truncation, so 180000 at timescale 90000 is
                // 2,000,000 µs.
                return (list.get((int) (j - this.firstSegmentNumber)).duration * 1000000) / j3;
            }
            long segmentCount = getSegmentCount(j2);
            // With a bounded count, the last segment runs to the period duration j2 instead of a
            // full segmentDuration; every other segment gets the fixed duration.
            if (segmentCount == -1 || j != (this.firstSegmentNumber + segmentCount) - 1) {
                return (this.segmentDuration * 1000000) / j3;
            }
            return j2 - getSegmentStartTimeUs(j);
        }

        public final long getSegmentNumber(long j, long j2) {
            long segmentCount = getSegmentCount(j2);
            long j3 = this.firstSegmentNumber;
            // An empty count returns the first number without searching.
            if (segmentCount == 0) {
                return j3;
            }
            if (this.segmentTimeline == null) {
                // With fixed durations, the time is divided by the segment length in µs, so 5 s
                // with 2 s segments gives first + 2. Results before the first number clamp to it,
                // and bounded counts clamp to the last number.
                long j4 = j3 + (j / ((this.segmentDuration * 1000000) / this.timescale));
                if (j4 < j3) {
                    return j3;
                }
                if (segmentCount == -1) {
                    return j4;
                }
                return Math.min(j4, (j3 + segmentCount) - 1);
            }
            // Binary search over the segment start times
            long j5 = (j3 + segmentCount) - 1;
            long low = j3;
            while (low <= j5) {
                long j6 = ((j5 - low) / 2) + low;
                long startTimeUs = getSegmentStartTimeUs(j6);
                if (startTimeUs < j) {
                    low = j6 + 1;
                } else if (startTimeUs <= j) {
                    return j6;
                } else {
                    j5 = j6 - 1;
                }
            }
            // The search returns a segment whose start matches exactly, otherwise the last segment
            // starting before the time. A time before every start returns the first, so starts 0,
            // 2 s and 4 s with a time of 3 s give first + 1.
            return low == j3 ? low : j5;
        }

        public boolean hasSegmentTimeline() {
            return this.segmentTimeline != null;
        }

        public final long getFirstAvailableSegmentNum(long j, long j2) {
            long segmentCount = getSegmentCount(j);
            // Returns the first number unless the count is unbounded and the period duration is
            // known. In that case it takes the segment at j2 minus the time-shift depth and the
            // period duration, never below the first. Here j is the period duration, the reverse
            // of getSegmentNumber's argument order.
            if (segmentCount != -1 || this.periodDurationUs == -9223372036854775807L) {
                return this.firstSegmentNumber;
            }
            return Math.max(this.firstSegmentNumber, getSegmentNumber((j2 - this.timeShiftBufferDepthUs) - this.periodDurationUs, j));
        }

        public final long getSegmentStartTimeUs(long j) {
            long j2;
            List<SegmentTimelineElement> list = this.segmentTimeline;
            if (list != null) {
                j2 = list.get((int) (j - this.firstSegmentNumber)).startTime - this.presentationTimeOffset;
            } else {
                j2 = (j - this.firstSegmentNumber) * this.segmentDuration;
            }
            int flags = BinarySearch.DEFAULT_FLAGS;
            RoundingMode mode = RoundingMode.FLOOR;
            // Scaled to microseconds rounding down, so an offset of 3 × 90000 at timescale 90000
            // gives 3,000,000 µs.
            return Util.scaleLargeValue(j2, 1000000, this.timescale, mode);
        }

        public final long getAvailableSegmentCount(long j, long j2) {
            long segmentCount = getSegmentCount(j);
            if (segmentCount == -1) {
                // For unbounded counts, the result is the distance from the first available
                // segment to the segment at j2 minus the time-shift depth plus availabilityOffset.
                // The difference passes through an int cast.
                return (long) ((int) (getSegmentNumber((j2 - this.timeShiftBufferDepthUs) + this.availabilityOffset, j) - getFirstAvailableSegmentNum(j, j2)));
            }
            return segmentCount;
        }

        public abstract long getSegmentCount(long j);
    }

    public Representation(RangedUri rangedUri, long j, long j2) {
        this.initialization = rangedUri;
        this.timescale = j;
        this.presentationTimeOffset = j2;
    }

    public RangedUri getInitialization(RepresentationContext representationContext) {
        return this.initialization;
    }
}
