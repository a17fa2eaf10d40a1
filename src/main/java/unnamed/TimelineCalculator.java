/*
 * Walks linked ScheduleEdge objects from a starting edge and time j to bound when scheduled nodes
 * may run. Both methods follow child edges that belong to other nodes, adding each child's delay
 * to j. They also cross a node from one edge to its opposite edge, shifting time by the node's
 * duration. computeLatestStart keeps the smallest time reached and computeEarliestStart keeps the
 * largest. Reaching a StartNode returns its time unchanged. The static methods never read rootNode
 * or nodes.
 */
package unnamed;

import java.util.ArrayList;

public final class TimelineCalculator {
    public ScheduleNode rootNode;
    public ArrayList<ScheduleNode> nodes;

    public TimelineCalculator() {
    }

    public static long computeLatestStart(ScheduleEdge scheduleEdge, long j) {
        ScheduleNode scheduleNode = scheduleEdge.node;
        if (scheduleNode instanceof StartNode) {
            return j;
        }
        ArrayList<ScheduleElement> arrayList = scheduleEdge.children;
        int size = arrayList.size();
        long jMin = j;
        for (int i = 0; i < size; i++) {
            ScheduleElement scheduleElement = arrayList.get(i);
            if (scheduleElement instanceof ScheduleEdge) {
                ScheduleEdge scheduleEdge2 = (ScheduleEdge) scheduleElement;
                // Children on the same node are skipped, so the walk does not return to the node
                // it is already on.
                if (scheduleEdge2.node != scheduleNode) {
                    jMin = Math.min(jMin, computeLatestStart((ScheduleEdge) scheduleElement, j + scheduleEdge2.delay));
                }
            }
        }
        // The walk crosses only from the left edge, so it cannot bounce back. For j=10, duration
        // 3, right delay 2 and no children, the result is min(10, 7, 7-2) = 5.
        if (scheduleEdge == scheduleNode.leftEdge) {
            long jDuration = j - scheduleNode.duration();
            ScheduleEdge scheduleEdge3 = scheduleNode.rightEdge;
            jMin = Math.min(Math.min(jMin, computeLatestStart(scheduleEdge3, jDuration)), jDuration - scheduleEdge3.delay);
        }
        return jMin;
    }

    public static long computeEarliestStart(ScheduleEdge scheduleEdge, long j) {
        ScheduleNode scheduleNode = scheduleEdge.node;
        if (scheduleNode instanceof StartNode) {
            return j;
        }
        ArrayList<ScheduleElement> arrayList = scheduleEdge.children;
        int size = arrayList.size();
        long j2 = j;
        for (int i = 0; i < size; i++) {
            ScheduleElement scheduleElement = arrayList.get(i);
            if (scheduleElement instanceof ScheduleEdge) {
                ScheduleEdge scheduleEdge2 = (ScheduleEdge) scheduleElement;
                if (scheduleEdge2.node != scheduleNode) {
                    j2 = Math.max(j2, computeEarliestStart((ScheduleEdge) scheduleElement, j + scheduleEdge2.delay));
                }
            }
        }
        // This mirrors the latest-start crossing: time moves forward by the duration to the left
        // edge, and the largest bound is kept.
        if (scheduleEdge == scheduleNode.rightEdge) {
            long jDuration = j + scheduleNode.duration();
            ScheduleEdge scheduleEdge3 = scheduleNode.leftEdge;
            j2 = Math.max(Math.max(j2, computeEarliestStart(scheduleEdge3, jDuration)), jDuration - scheduleEdge3.delay);
        }
        return j2;
    }
}
