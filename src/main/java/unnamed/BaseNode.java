/*
 * A constraint reference whose widget comes from a factory method: getConstraintWidget delegates
 * to createNode, which returns null here, so only a subclass that overrides createNode supplies a
 * helper widget, and apply does nothing.
 */
package unnamed;

import java.util.ArrayList;

import androidx.constraintlayout.core.state.ConstraintReference;
import androidx.constraintlayout.core.state.State;
import androidx.constraintlayout.core.state.helpers.Facade;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.HelperWidget;

public class BaseNode extends ConstraintReference implements Facade {

    public final ArrayList<Object> children = new ArrayList<>();
    public final State scope;

    public BaseNode(State state) {
        super(state);
        scope = state;
    }

    /** Subclasses return the group they build; none by default. */
    public HelperWidget createNode() {
        return null;
    }

    @Override
    public final ConstraintWidget getConstraintWidget() {
        // Final, so subclasses change the widget only through createNode.
        return this.createNode();
    }

    @Override
    public void apply() {
    }
}
