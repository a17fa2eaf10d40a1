/*
 * BaseWrapper subtype that carries one immutable int value.
 */
package unnamed;

public final class IntWrapper extends BaseWrapper {
    public final int value;

    public IntWrapper(int i) {
        this.value = i;
    }
}
