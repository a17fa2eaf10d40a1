/*
 * Both constructors call the RangeChecks constructor with 0.
 */
package unnamed;

public class ZeroArgBase extends RangeChecks {
    public ZeroArgBase() {
        super(0);
    }

    public ZeroArgBase(int requestId) {
        super(0);
    }
}
