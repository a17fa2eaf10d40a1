/*
 * Declares one accept method that takes another Visitable.
 */
package unnamed;

public interface Visitable {
    void accept(Visitable v);
}
