/*
 * A list-node condition that lets an operation go ahead only while a job's state is still the
 * marker captured at construction.
 */
package unnamed;

public final class ChangeGuard extends ListNode.Condition {
    public final CancellableJob2 source;
    public final Object expected;

    public ChangeGuard(ListNode node, CancellableJob2 job, StateMarker marker) {
        super(node);
        this.source = job;
        this.expected = marker;
    }

    @Override // unnamed.ListNode.Condition
    public final SentinelValue prepare(Object affected) {
        ListNode node = (ListNode) affected;
        // Identity comparison: null means prepare succeeded, and ColorMath.FAILURE means the state
        // has moved on.
        if (this.source.getState() == this.expected) {
            return null;
        }
        return ColorMath.FAILURE;
    }
}
