/*
 * Interface for a resource that can be opened, reset, sized and released.
 */
package unnamed;

public interface ReadableResource {
    ResourceHandle open();

    void reset();

    int size();

    void release();
}
