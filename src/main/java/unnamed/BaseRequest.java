/*
 * Request type with no state of its own; both constructors hand 0 to RequestBase.
 */
package unnamed;

public class BaseRequest extends RequestBase {
    public BaseRequest() {
        super(0);
    }

    public BaseRequest(int i) {
        super(0);
    }
}
