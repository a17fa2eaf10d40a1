package unnamed;

/** Iterates over the keys of an array that stores keys and values alternately. */
public final class KeyIterator<K, V> extends ArrayPairIterator<K, V, K> {
    @Override
    public final K next() {
        // Keys sit two slots apart, e.g. 0, 2, 4; each call skips the paired value.
        int i = index;
        index = i + 2;
        return (K) array[i];
    }
}
