/*
 * Iterates an IndexedSequence by position, starting at 0.
 */
package unnamed;

public final class IndexedIterator extends IndexedSequence.BaseIterator {
    public final IndexedSequence sequence;
    public int position;
    public final int size;

    public IndexedIterator(IndexedSequence indexedSequence) {
        this.sequence = indexedSequence;
        this.position = 0;
        // The size is read once here, so hasNext ignores any later change to the sequence's size.
        this.size = indexedSequence.size();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }
}
