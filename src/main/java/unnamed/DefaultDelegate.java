/*
 * Concrete, empty subclass that adds nothing to the behavior it inherits from BaseDelegate.
 */
package unnamed;

public class DefaultDelegate extends BaseDelegate {

}
