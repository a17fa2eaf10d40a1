/*
 * Empty subclass that adds nothing to ParentBase's behaviour or state.
 */
package unnamed;

public class SharedBase extends ParentBase {
}
