/*
 * Wraps a callback that receives a SizeMeasurer into a three-argument function run during
 * composition, returning a StateChangeListener2 built from that callback. invoke reads its
 * arguments as a Modifier and a Composer, then reuses the listener stored in the Composer's
 * remembered slot. A new listener is built only when that slot is empty or the content function
 * differs from the previous composition.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

public final class ComposableLambdaHolder extends Lambda implements Function3 {
    public final Function1<SizeMeasurer, Unit> content;

    public ComposableLambdaHolder(Function1<? super SizeMeasurer, Unit> function1) {
        super(3);
        this.content = (Function1<SizeMeasurer, Unit>) function1;
    }

    @Override
    public final Object invoke(Object a, Object modifier, Object compositionSource) {
        Modifier owner = (Modifier) a;
        Composer context = (Composer) modifier;
        ((Number) compositionSource).intValue();
        // startReplaceableGroup must be matched by endReplaceableGroup on every path, including
        // when the listener is recreated.
        context.startReplaceableGroup(-1608161351);
        Function1<SizeMeasurer, Unit> function1 = this.content;
        // changed records the current content function in the composer and reports whether it
        // differs from the one recorded last time, which drives the rebuild decision below.
        boolean changed = context.changed(function1);
        Object remembered = context.rememberedValue();
        // Create the listener once and recreate it only when the content changes.
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new StateChangeListener2(function1);
            context.updateRememberedValue(remembered);
        }
        StateChangeListener2 listener = (StateChangeListener2) remembered;
        context.endReplaceableGroup();
        return listener;
    }
}
