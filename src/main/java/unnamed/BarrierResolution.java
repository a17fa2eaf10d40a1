/*
 * Positions a barrier during direct resolution. addAnchors links the barrier's anchor to the
 * matching edge anchor of each referenced widget, and makes the barrier's own start and end
 * anchors depend on it. resolve takes the smallest or largest of those edge values and adds the
 * margin. apply copies the result onto the widget's resolvedX or resolvedY. barrierType values 0
 * to 3 select left, right, top or bottom edges in every step, so addAnchors must run before
 * resolve, and resolve before apply.
 */
package unnamed;

import java.util.ArrayList;

public final class BarrierResolution extends WidgetHelper {
    /**
     * Always false, so this helper never reports that it can resolve by itself.
     */
    @Override
    public boolean canResolve() {
        return false;
    }

    /**
     * Drops the cache and resets the anchor, discarding any resolved value before the next pass.
     */
    @Override
    public void clear() {
        this.cache = null;
        anchor.reset();
    }

    @Override
    public void resolve(Visitable parent) {
        Barrier barrier = (Barrier) widget;
        int orientation = barrier.barrierType;
        // -1 means no value seen yet. With no dependencies it stays -1, so a left or top barrier
        // resolves to margin minus 1, while the maximum stays 0 and a right or bottom barrier
        // resolves to the margin alone.
        int minResolutionValue = -1;
        int maxResolutionValue = 0;
        for (final ResolutionAnchor target : (ArrayList<ResolutionAnchor>) this.anchor.dependencies) {
            final int value = target.value;
            if (minResolutionValue == -1 || value < minResolutionValue) {
                minResolutionValue = value;
            }
            if (maxResolutionValue < value) {
                maxResolutionValue = value;
            }
        }
        // Left (0) and top (2) barriers sit at the smallest edge, the others at the largest. Edges
        // at 10, 40 and 25 with margin 8 give 18 for a left barrier and 48 for a right one.
        if (orientation == 0 || orientation == 2) {
            anchor.resolveTo(minResolutionValue + barrier.margin);
        } else {
            anchor.resolveTo(maxResolutionValue + barrier.margin);
        }
    }

    @Override
    public void apply() {
        ConstraintWidget widget = this.widget;
        if (!(widget instanceof Barrier)) {
            return;
        }
        int orientation = ((Barrier) widget).barrierType;
        // Types 0 and 1 are horizontal barriers, so the value is an x position; every other type
        // is written to y.
        if (orientation == 0 || orientation == 1) {
            widget.resolvedX = anchor.value;
        } else {
            widget.resolvedY = anchor.value;
        }
    }

    public BarrierResolution(ConstraintWidget widget) {
        super(widget);
    }

    @Override
    public void addAnchors() {
        if (!(this.widget instanceof Barrier)) {
            return;
        }
        this.anchor.resolved = true;
        Barrier barrier = (Barrier) this.widget;
        int orientation = barrier.barrierType;
        final boolean allowsGoneWidget = barrier.allowsGone;
        if (orientation == 0) {
            this.anchor.type = ResolutionAnchor.Type.LEFT;
            int j = 0;
            while (j < barrier.referencedCount) {
                final ConstraintWidget widget = barrier.referencedWidgets[j];
                // Widgets with visibility 8 are left out unless the barrier allows gone widgets,
                // so they neither move the barrier nor list it among their dependents.
                if (allowsGoneWidget || widget.visibility != 8) {
                    ResolutionAnchor anchor = widget.horizontal.start;
                    anchor.dependents.add(this.anchor);
                    this.anchor.dependencies.add(anchor);
                }
                j++;
            }
            // The barrier's own start and end anchors are linked after the referenced edges, in
            // the opposite direction, through addDependency.
            addDependency(this.widget.horizontal.start);
            addDependency(this.widget.horizontal.end);
        } else if (orientation == 1) {
            this.anchor.type = ResolutionAnchor.Type.RIGHT;
            int j = 0;
            while (j < barrier.referencedCount) {
                final ConstraintWidget widget = barrier.referencedWidgets[j];
                if (allowsGoneWidget || widget.visibility != 8) {
                    ResolutionAnchor anchor = widget.horizontal.end;
                    anchor.dependents.add(this.anchor);
                    this.anchor.dependencies.add(anchor);
                }
                j++;
            }
            addDependency(this.widget.horizontal.start);
            addDependency(this.widget.horizontal.end);
        } else if (orientation == 2) {
            this.anchor.type = ResolutionAnchor.Type.TOP;
            int j = 0;
            while (j < barrier.referencedCount) {
                final ConstraintWidget widget = barrier.referencedWidgets[j];
                if (allowsGoneWidget || widget.visibility != 8) {
                    ResolutionAnchor anchor = widget.vertical.start;
                    anchor.dependents.add(this.anchor);
                    this.anchor.dependencies.add(anchor);
                }
                j++;
            }
            addDependency(this.widget.vertical.start);
            addDependency(this.widget.vertical.end);
        } else if (orientation == 3) {
            this.anchor.type = ResolutionAnchor.Type.BOTTOM;
            int j = 0;
            while (j < barrier.referencedCount) {
                final ConstraintWidget widget = barrier.referencedWidgets[j];
                if (allowsGoneWidget || widget.visibility != 8) {
                    ResolutionAnchor anchor = widget.vertical.end;
                    anchor.dependents.add(this.anchor);
                    this.anchor.dependencies.add(anchor);
                }
                j++;
            }
            addDependency(this.widget.vertical.start);
            addDependency(this.widget.vertical.end);
        }
    }

    /**
     * The given anchor goes into this anchor's dependents and this anchor into its dependencies,
     * the reverse of how referenced edges are linked.
     */
    public void addDependency(ResolutionAnchor startAnchor) {
        this.anchor.dependents.add(startAnchor);
        startAnchor.dependencies.add(this.anchor);
    }
}
