/*
 * Growable array of primitive longs that supports appending and bounds-checked reads by index.
 */
package unnamed;

import java.util.Arrays;

public final class LongList 
{
    public int size;
    public long[] elements;

    public LongList() 
    {
        size = 0;
        elements = new long[32];
    }

    public final void add(long value) 
    {
        if (size == elements.length) 
        {
            // Capacity starts at 32 and doubles when full: the 33rd add copies into 64 slots, the
            // 65th into 128, and so on.
            elements = Arrays.copyOf(elements, size * 2);
        }
        elements[size] = value;
        size = size + 1;
    }

    public final long get(int index) 
    {
        // The index is checked against size rather than array length, so spare capacity past the
        // last added value can never be read.
        if (index < 0 || index >= size) 
        {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return elements[index];
    }
}
