/*
 * Both constructors build the base with 0, so every instance starts identical.
 */
package unnamed;

public class DefaultFocusInteraction extends SequenceUtilsKt {

    public DefaultFocusInteraction() {
        super(0);
    }

    public DefaultFocusInteraction(int i) {
        super(0);
    }
}
