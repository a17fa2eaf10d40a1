/*
 * Transition set that fades out, then animates bounds changes, then fades in, one after another.
 */
package unnamed;

import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionSet;

public final class DefaultItemDecorations extends TransitionSet {
    public DefaultItemDecorations() {
        setOrdering(1);
        addTransition(new Fade(2));
        addTransition(new ChangeBounds());
        addTransition(new Fade(1));
    }
}
