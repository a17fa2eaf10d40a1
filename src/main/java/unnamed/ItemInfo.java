package unnamed;

/**
 * A read-only view of an index together with a minimum and a maximum index.
 */
public interface ItemInfo {

    int getIndex();

    int getMaxIndex();

    int getMinIndex();
}
