/*
 * Slices a list of AnnotatedString.AnnotatedRange to the window [start, end) of the text and
 * shifts each kept range so its offsets count from start. Both slicing methods first keep only the
 * ranges that intersects accepts, then clamp each one to the window. sliceRanges clamps with max
 * and min and carries the extra value along, while sliceAnnotations uses coerceIn and rebuilds
 * each range from its tag alone. EMPTY is an AnnotatedString over empty text with a null list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

public final class AnnotatedStringUtils {
    @NotNull
    public static final AnnotatedString EMPTY;

    /**
     * Throws IllegalArgumentException when start is greater than end. It returns null both for a
     * null list and when no range survives, so callers never receive an empty list. Example: with
     * window 2..5, the range 1..4 becomes 0..2, because max(2,1)-2 is 0 and min(5,4)-2 is 2.
     */
    public static final ArrayList sliceRanges(List annotations, int start, int end) {
        if (start > end) {
            throw new IllegalArgumentException(("start (" + start + ") should be less than or equal to end (" + end + ')').toString());
        } else {
            ArrayList slicedAnnotations = null;
            if (annotations != null) {
                ArrayList filtered = new ArrayList(annotations.size());
                int count = annotations.size();
                for (int index = 0; index < count; ++index) {
                    Object item = annotations.get(index);
                    AnnotatedString.AnnotatedRange range = (AnnotatedString.AnnotatedRange) item;
                    if (AnnotatedStringUtils.intersects(start, end, range.start, range.end)) {
                        filtered.add(item);
                    }
                }

                ArrayList sliced = new ArrayList(filtered.size());
                int filteredCount = filtered.size();
                for (int index = 0; index < filteredCount; ++index) {
                    AnnotatedString.AnnotatedRange range = (AnnotatedString.AnnotatedRange) filtered.get(index);
                    sliced.add(new AnnotatedString.AnnotatedRange(range.tag, Math.max(start, range.start) - start, Math.min(end, range.end) - start, range.extra));
                }

                if (!sliced.isEmpty()) {
                    slicedAnnotations = sliced;
                }
            }
            return slicedAnnotations;
        }
    }

    /**
     * True when the two ranges share at least one position, or when one contains the other.
     * Containment with a shared end counts only if both ranges are empty or neither is. Example:
     * (0,5) and (2,2) is true. (0,3) and (3,3) is false, because the empty range sits at the end
     * of a non-empty one. (3,3) and (3,3) is true.
     */
    public static final boolean intersects(int start, int end, int otherStart, int otherEnd) {
        return Math.max(start, otherStart) < Math.min(end, otherEnd) || (start <= otherStart && otherEnd <= end && (end != otherEnd || (otherStart == otherEnd) == (start == end))) || (otherStart <= start && end <= otherEnd && (otherEnd != end || (start == end) == (otherStart == otherEnd)));
    }

    /**
     * An empty window gives null. Otherwise the result may be an empty list, unlike sliceRanges.
     * Example: with window 2..5, the range 4..9 is coerced to 4..5 and shifted to 2..3.
     */
    public static final List sliceAnnotations(AnnotatedString annotatedString, int start, int end) {
        if (start == end) {
            return null;
        } else {
            List annotations = annotatedString.annotations;
            if (annotations == null) {
                return null;
            } else if (start == 0 && end >= annotatedString.text.length()) {
                return annotations;
            } else {
                ArrayList filtered = new ArrayList(annotations.size());
                int count = annotations.size();
                for (int index = 0; index < count; ++index) {
                    Object item = annotations.get(index);
                    AnnotatedString.AnnotatedRange range = (AnnotatedString.AnnotatedRange) item;
                    if (AnnotatedStringUtils.intersects(start, end, range.start, range.end)) {
                        filtered.add(item);
                    }
                }

                ArrayList sliced = new ArrayList(filtered.size());
                int filteredCount = filtered.size();
                for (int index = 0; index < filteredCount; ++index) {
                    AnnotatedString.AnnotatedRange range = (AnnotatedString.AnnotatedRange) filtered.get(index);
                    Object tag = range.tag;
                    sliced.add(new AnnotatedString.AnnotatedRange(RangesKt.coerceIn(range.start, start, end) - start, RangesKt.coerceIn(range.end, start, end) - start, tag));
                }

                return sliced;
            }
        }
    }

    static {
        EMPTY = new AnnotatedString(6, "", null);
    }
}
