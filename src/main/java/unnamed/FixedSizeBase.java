/*
 * Abstract BaseComponent that requires each subclass to supply a size to its base constructor.
 */
package unnamed;

public abstract class FixedSizeBase extends BaseComponent {
    public FixedSizeBase(int size) {
        super(size);
    }
}
