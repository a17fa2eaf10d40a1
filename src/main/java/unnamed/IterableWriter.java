/*
 * Writes a collection by handing each element, in iteration order, to the wrapped writer with the
 * same output target.
 */
package unnamed;

public final class IterableWriter extends Writer2 {
    public final Writer2 delegate;

    public IterableWriter(Writer2 writer) {
        super();
        this.delegate = writer;
    }

    @Override
    public final void write(OutputTarget out, Object collection) {
        Iterable iterable = (Iterable)collection;
        // A null collection writes nothing, and a non-Iterable value throws ClassCastException at
        // the cast above.
        if (iterable != null) {
            for (Object item : iterable){
                this.delegate.write(out, item);
            }
        }
    }
}
