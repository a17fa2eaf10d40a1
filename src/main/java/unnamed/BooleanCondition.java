/*
 * Single-method test that answers yes or no each time it is evaluated.
 */
package unnamed;

public interface BooleanCondition {
    boolean evaluate();
}
