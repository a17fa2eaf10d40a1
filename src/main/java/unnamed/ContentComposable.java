/*
 * Compose content lambda that forwards to a stored three-argument composable, supplying the second
 * element of a stored layout pair as its snackbar host state.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentComposable extends Lambda implements Function2 {
    public final Function3<SnackbarHostState, Composer, Integer, Unit> content;
    public final LayoutPair state;

    public ContentComposable(Function3<? super SnackbarHostState, ? super Composer, ? super Integer, Unit> composeFunction3, LayoutPair layoutPair) {
        super(2);
        this.content = (Function3<SnackbarHostState, Composer, Integer, Unit>) composeFunction3;
        this.state = layoutPair;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Composer composer = (Composer) obj;
        // When the changed bits equal 2 under mask 11 and the composer is skipping, the previous
        // output is kept and the content is not called.
        if ((((Number) changed).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes 0 as the changed flags, giving the content no stability hints.
            this.content.invoke(this.state.second, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
