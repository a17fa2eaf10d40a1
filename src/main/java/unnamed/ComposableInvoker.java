/*
 * Holds every argument of one call to a Compose animation function so that the call can be
 * replayed when its scope recomposes. invoke takes the Composer, sets the lowest bit of the stored
 * changed flags and passes the result through updateChangedFlags. It then calls
 * androidx.compose.animation.Code.Code with the stored values and the unchanged default flags, and
 * returns Unit as a two-argument Kotlin function must.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ComposableInvoker extends Lambda implements Function2
{
    public final PopupSession session;
    public final Function1<Object, Boolean> predicate;
    public final Modifier modifier;
    public final EnterTransition enter;
    public final ExitState exit;
    public final Function2<EnterExitState, EnterExitState, Boolean> transitionFilter;
    public final Function3<AnimatedVisibilityScope, Composer, Integer, Unit> content;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableInvoker(PopupSession session, Function1 predicate, Modifier modifier, EnterTransition enter, ExitState exit, Function2 transitionFilter, Function3 content, int changed, int defaults)
    {
        // Arity 2 matches the Composer and int that Function2.invoke receives.
        super(2);
        this.session = session;
        this.predicate = predicate;
        this.modifier = modifier;
        this.enter = enter;
        this.exit = exit;
        this.transitionFilter = transitionFilter;
        this.content = content;
        this.changedFlags = changed;
        this.defaultFlags = defaults;
    }
    @Override
    public final Object invoke(Object o, Object o1)
    {
        // Only the Composer is used; the second argument is unboxed and its value dropped.
        Composer composer = (Composer) o;
        ((Number) o1).intValue();
        // ORing 1 sets the lowest bit before updateChangedFlags rewrites the flags for this pass;
        // for example, stored flags 6 become 7 before that rewrite.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        Function2<EnterExitState, EnterExitState, Boolean> transitionFilter = this.transitionFilter;
        int defaults = this.defaultFlags;
        androidx.compose.animation.Code.Code(session, predicate, modifier, enter, exit, transitionFilter, content, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
