/*
 * Carries the MutableFloat that DynamicAnimation writes each frame's value into.
 */
package unnamed;

public final class DynamicAnimation$Holder extends BaseDecoder {
    public final MutableFloat state;

    public DynamicAnimation$Holder(MutableFloat state) {
        super(11);
        this.state = state;
    }
}
