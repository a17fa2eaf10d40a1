/*
 * Contract for holders of a ConstraintWidget state that also expose a scope, a key and an apply
 * step.
 */
package unnamed;

public interface StateHolder6 {
    ConstraintWidget getState();

    StateScope getScope();

    Object getKey();

    void setState(ConstraintWidget widget);

    void apply();
}
