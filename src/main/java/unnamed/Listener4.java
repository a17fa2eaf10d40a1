package unnamed;

/**
 * The primitive type PrimitiveFactory2 reports; it declares no methods (DefaultListener2 adds none).
 */
public interface Listener4 {
}
