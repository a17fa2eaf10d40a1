package unnamed;

/**
 * Nothing here requires the start to be at most the end.
 */
public interface Range {

    /**
     * Returns the start position of this range.
     */
    long getStart();

    /**
     * Returns the end position of this range.
     */
    long getEnd();
}
