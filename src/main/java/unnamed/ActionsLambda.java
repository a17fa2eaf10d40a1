/*
 * Composable content that renders the listing screen from the current ListingState. It wires each
 * of the screen's five user actions to the same ProfileSelectionFragment through a separate
 * handler object.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;

public final class ActionsLambda extends Lambda implements Function2 {
    /**
     * Read during composition, so a new value in this state makes the screen recompose.
     */
    public final MutableState<ListingState> state;
    public final ProfileSelectionFragment handlers;

    public ActionsLambda(MutableState mutableState, ProfileSelectionFragment profileSelectionFragment) {
        super(2);
        this.state = mutableState;
        this.handlers = profileSelectionFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if (((((Number) obj2).intValue() & 11) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // All five handler wrappers are created anew on every composition that is not skipped,
            // and all of them point at the same fragment.
            ListingScreen.render(this.state.getValue(), new ListingClickHandler(this.handlers), new ListingSelectHandler(this.handlers), new ListingRefreshHandler(this.handlers), new ListingDismissHandler(this.handlers), new ListingBackHandler(this.handlers), null, null, composer, 8, 192);
        }
        return Unit.INSTANCE;
    }
}
