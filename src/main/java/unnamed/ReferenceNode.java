/*
 * Visitor node holding up to three target-and-children pairs, which it reports to a
 * ReferenceTracker. accept hands the node to the registry's visit. visitChildren passes each
 * non-null target and its children list to tracker.track, in first, second, third order. The
 * constructor always leaves the second pair null, so at most two track calls happen.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ReferenceNode extends EmptyCallback {
    public final ReferenceTracker tracker;
    public final Object firstTarget;
    public final ArrayList firstChildren;
    public final Object secondTarget;
    public final ArrayList secondChildren;
    public final Object thirdTarget;
    public final ArrayList thirdChildren;

    public ReferenceNode(ReferenceTracker tracker, Object firstTarget, ArrayList firstChildren, Object thirdTarget, ArrayList thirdChildren) {
        this.tracker = tracker;
        this.firstTarget = firstTarget;
        this.firstChildren = firstChildren;
        this.secondTarget = null;
        this.secondChildren = null;
        this.thirdTarget = thirdTarget;
        this.thirdChildren = thirdChildren;
    }

    @Override
    public final void accept(@NonNull ListenerRegistry registry) {
        registry.visit(this);
    }

    @Override
    public final void visitChildren(@NonNull ListenerRegistry registry) {
        Object target = this.firstTarget;
        // A null target skips its pair, so those children are not reported even if the list has
        // entries.
        if (target != null) {
            tracker.track(target, firstChildren, null);
        }

        target = this.secondTarget;
        if (target != null) {
            tracker.track(target, secondChildren, null);
        }

        target = this.thirdTarget;
        if (target != null) {
            tracker.track(target, thirdChildren, null);
        }
    }
}
