/*
 * Turns a list of timed cue items into a sorted timeline of change points, each holding the cues
 * shown from that time until the next point. The constructor builds two parallel structures,
 * cueTimesUs and cueGroups, where index i in each belongs together; getTimeIndex and getEntries
 * then binary-search the times. A single item takes a short path, while several items are first
 * sorted by CUE_ORDER and an overlap cuts the earlier item short.
 */
package unnamed;
import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class CueTimeline implements TrackIndex {
    /**
     * Orders input items by the key KeyFunction(1) extracts, compared in natural order.
     */
    public static final OrderingByKey CUE_ORDER;
    public final ResultSource<ResultSource<Cue>> cueGroups;
    /**
     * Change times in ascending order, where cueTimesUs[i] is the time from which cueGroups[i]
     * applies; in the multi-item path the array holds two slots per item and unused tail slots
     * stay Long.MAX_VALUE.
     */
    public final long[] cueTimesUs;

    static {
        NaturalOrder naturalOrder = NaturalOrder.INSTANCE;
        KeyFunction cueKey = new KeyFunction(1);
        naturalOrder.getClass();
        CUE_ORDER = new OrderingByKey<>(cueKey, naturalOrder);
    }

    public CueTimeline(ResultKey list) {
        int sortedCueIndex = 0;
        if (list.size() == 1) {
            DataPacket cue = (DataPacket) CheckUtils.onlyElement(list);
            long start = cue.startTimeUs;
            // A start equal to this sentinel is treated as time zero.
            if (start == -9223372036854775807L) {
                start = 0L;
            }
            long duration = cue.durationUs;
            ResultSource<Cue> cues = cue.cues;
            // With a sentinel duration the cues have no end, so only one change point is made;
            // otherwise an empty group clears them, e.g. start 1000 and duration 500 give times
            // {1000, 1500} with groups {cues, empty}.
            if (duration == -9223372036854775807L) {
                this.cueGroups = ResultSource.ofOne(cues);
                this.cueTimesUs = new long[]{start};
            } else {
                this.cueGroups = ResultSource.ofTwo(cues, ResultSource.empty());
                this.cueTimesUs = new long[]{start, duration + start};
            }
            return;
        }
        // Filling with Long.MAX_VALUE places every unused slot after all real times, so the array
        // stays sorted for the binary searches.
        Arrays.fill(this.cueTimesUs = new long[list.size() * 2], Long.MAX_VALUE);
        ArrayList<ResultSource<Cue>> cuesAfterThisItem = new ArrayList<>();
        ResultKey cuesInOrder = ResultSource.sortedCopyOf(CUE_ORDER, list);
        int eventCount = 0;
        for (; sortedCueIndex < cuesInOrder.size(); sortedCueIndex++) {
            DataPacket cue = (DataPacket) cuesInOrder.get(sortedCueIndex);
            long start = cue.startTimeUs;
            if (start == -9223372036854775807L) {
                start = 0L;
            }
            long duration = cue.durationUs;
            long end = start + duration;
            ResultSource<Cue> source = cue.cues;
            placeCues: {
                if (eventCount != 0) {
                    int previousIndex = eventCount - 1;
                    long previousTime = this.cueTimesUs[previousIndex];
                    // The last change point is at or after this item's start, so the two items
                    // touch or overlap.
                    if (previousTime >= start) {
                        // An empty group ending exactly here is replaced; other overlaps are cut short.
                        if (previousTime == start && ((ResultSource) cuesAfterThisItem.get(previousIndex)).isEmpty()) {
                            cuesAfterThisItem.set(previousIndex, source);
                            break placeCues;
                        }
                        // For example, item A from 0 to 1000 followed by item B from 500: A's end
                        // slot at 1000 is moved to 500 and its empty group is replaced by B's
                        // cues.
                        LogHelper.warn("CuesWithTimingSubtitle", "Truncating unsupported overlapping cues.");
                        this.cueTimesUs[previousIndex] = start;
                        cuesAfterThisItem.set(previousIndex, source);
                        break placeCues;
                    }
                }
                int nextCount = eventCount + 1;
                this.cueTimesUs[eventCount] = start;
                cuesAfterThisItem.add(source);
                eventCount = nextCount;
            }
            // Items with a sentinel duration add no end point, so their cues stay until the next
            // item starts.
            if (duration != -9223372036854775807L) {
                this.cueTimesUs[eventCount] = end;
                cuesAfterThisItem.add(ResultSource.empty());
                eventCount++;
            }
        }
        this.cueGroups = ResultSource.copyOf(cuesAfterThisItem);
    }

    @Override
    public final int getCount() {
        return this.cueGroups.size();
    }

    @Override
    public final int getTimeIndex(long timeUs) {
        int index = MediaUtil.binarySearchCeil(this.cueTimesUs, timeUs, false);
        // A ceiling index past the last group means no change point lies at or after timeUs, which
        // is reported as -1.
        return index < this.cueGroups.size() ? index : -1;
    }

    @Override
    public final long getTimestamp(int timeIndex) {
        // The index must address a real change point, not one of the unused tail slots.
        CheckUtils.checkArgument(timeIndex < this.cueGroups.size());
        return this.cueTimesUs[timeIndex];
    }

    @Override
    public final List getEntries(long timeUs) {
        int index = MediaUtil.binarySearchFloor(this.cueTimesUs, timeUs, false);
        // Before the first change point there is nothing to show, so an empty list is returned.
        return index == -1 ? ResultSource.empty() : (ResultSource<Cue>) this.cueGroups.get(index);
    }
}
