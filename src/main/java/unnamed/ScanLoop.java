/*
 * Moves a GroupReader upward until index lies strictly inside the current parent group or both are
 * at the root, calling beginChanges whenever the reader's target equals the new parent node.
 */
package unnamed;

public final class ScanLoop {

    public static void scan(GroupReader reader, NodeApplier<Object> applier, int index) {
        while (true) {
            int index2 = reader.parent;

            if ((index > index2 && index < reader.currentEnd) || (index2 == 0 && index == 0)) {
                break;
            }

            reader.moveUp();

            if (Checks.areEqual(reader.target, reader.nodeAt(reader.parent))) {
                applier.beginChanges();
            }

            reader.leaveGroup();
        }
    }
}
