package unnamed;

/**
 * A counter that can be incremented and can report its current count.
 */
public interface Counter {

    void increment();

    int getCount();
}
