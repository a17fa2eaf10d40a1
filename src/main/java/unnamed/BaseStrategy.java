/*
 * Subclass of StrategyBase whose constructors both pass 0 to the parent.
 */
package unnamed;

public class BaseStrategy extends StrategyBase {

    public BaseStrategy() {
        super(0);
    }

    /**
     * The int argument is ignored and the call goes to the no-argument constructor.
     */
    public BaseStrategy(int i) {
        this();
    }
}
