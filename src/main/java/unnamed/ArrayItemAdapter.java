/*
 * Exposes the elements of an ArrayStore's backing array through its inner ArrayView type, reading
 * each item by index when asked.
 */
package unnamed;

public final class ArrayItemAdapter extends ArrayStore<Object, Object>.ArrayView<Object> {
    public final ArrayStore owner;

    public ArrayItemAdapter(ArrayStore arrayStore) {
        // The qualified super call makes the given store the enclosing instance that the inner
        // ArrayView class requires.
        arrayStore.super();
        this.owner = arrayStore;
    }

    @Override
    public final Object getItem(int i) {
        return this.owner.array()[i];
    }
}
