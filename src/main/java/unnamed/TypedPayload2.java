/*
 * Immutable holder of an id, a size and a count, whose type tag is one fixed constant for every
 * instance.
 */
package unnamed;

public final class TypedPayload2 implements TypedItem {
    public final int id;
    public final int size;
    public final int count;

    public TypedPayload2(int id, int size, int count) {
        this.id = id;
        this.size = size;
        this.count = count;
    }

    @Override
    public final int getType() {
        return 1751742049;
    }
}
