package unnamed;

/**
 * Shared base of key parameters, header maps and other small classes; each subclass passes an
 * int tag to the constructor, which is all they use of it.
 */
public abstract class BaseComponent {
    public BaseComponent(int tag) {
    }
}
