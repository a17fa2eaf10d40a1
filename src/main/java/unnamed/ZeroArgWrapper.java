/*
 * BaseWrapper subclass whose two constructors both pass 0 upward; the int argument is ignored.
 */
package unnamed;

public class ZeroArgWrapper extends BaseWrapper {
    public ZeroArgWrapper() {
        super(0);
    }

    public ZeroArgWrapper(int i) {
        super(0);
    }
}
