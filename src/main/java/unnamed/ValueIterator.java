package unnamed;

/**
 * Yields only the values of a flat key/value entry array.
 */
public final class ValueIterator<K, V> extends BaseIterator<K, V, V>
{
    @Override
    public final V next() {
        final int position = this.position;
        // entries hold key/value pairs, the value follows its key
        this.position = position + 2;
        return (V)this.entries[position + 1];
    }
}
