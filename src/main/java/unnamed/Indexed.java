/*
 * Interface for objects that expose both an integer code and an integer index.
 */
package unnamed;

public interface Indexed {
    public abstract int getCode();

    public abstract int getIndex();
}
