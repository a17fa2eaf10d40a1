/*
 * Shared two-argument lambda whose meaning depends on kind. With kind 0 it is a composable body:
 * it hosts a Scaffold with the journal note top bar, content wrapping state as a Function0, and a
 * background colour read from the current theme. With any other kind it takes two floats, starts a
 * scroll coroutine on state, and returns true.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda3 extends Lambda implements Function2 {
    public final int kind;
    public final Object state;

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                if ((((Number) second).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The replaceable group around consume gives the composition-local read its
                    // own group key. The key must stay fixed across recompositions.
                    composer.startReplaceableGroup(1911301531);
                    AppColors colorScheme = (AppColors) composer.consume(ColorKey.LOCAL);
                    composer.endReplaceableGroup();
                    long color = colorScheme.getColor();
                    // rememberComposableLambda with a fixed key keeps the same content lambda
                    // across recompositions instead of building a new one each time.
                    Scaffold.Host(JournalNoteComposables.topBar, null, ComposableLambdaKt.rememberComposableLambda(-431005068, true, new ContentLambda10(0, (Function0) this.state), composer, 54), null, color, 0L, 0, composer, 1573254, 42);
                }
                return Unit.INSTANCE;
            default:
                float floatValue = ((Number) first).floatValue();
                float floatValue2 = ((Number) second).floatValue();
                androidx.compose.foundation.gestures.b bVar = (androidx.compose.foundation.gestures.b) this.state;
                // The launch is fire-and-forget, so this callback returns true at once without
                // waiting for the scroll to finish.
                CoroutineBuilders.launch$default(bVar.D1(), null, null, new ScrollSemanticsCoroutine(bVar, floatValue, floatValue2, null), 3);
                return Boolean.TRUE;
        }
    }

    public DispatchLambda3(int i, Object obj) {
        super(2);
        this.kind = i;
        this.state = obj;
    }
}
