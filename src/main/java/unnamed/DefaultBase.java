/*
 * A BaseComponent built with 0 by either constructor.
 */
package unnamed;

public class DefaultBase extends BaseComponent {

    public DefaultBase() {
        super(0);
    }

    public DefaultBase(int value) {
        super(0);
    }

}
