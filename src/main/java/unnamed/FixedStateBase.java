/*
 * A StateBase whose isSelectable always returns false and is final, so subclasses cannot change
 * it.
 */
package unnamed;

public class FixedStateBase extends StateBase {
    @Override
    public final boolean isSelectable() {
        return false;
    }
}
