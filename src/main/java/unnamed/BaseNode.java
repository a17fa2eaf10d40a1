package unnamed;

import java.util.ArrayList;

public class BaseNode extends WidgetReference implements WidgetFacade {

    public final ArrayList<Object> children = new ArrayList<>();
    public final LayoutState scope;

    public BaseNode(LayoutState state) {
        super(state);
        scope = state;
    }

    /** Subclasses return the group they build; none by default. */
    public WidgetGroup createNode() {
        return null;
    }

    @Override
    public final ConstraintWidget getWidget() {
        return this.createNode();
    }

    @Override
    public void apply() {
    }
}
