/*
 * Composable lambda that embeds an Android View through ContextViewFactory. It sits in a movable
 * group keyed by the view, with a remembered ClickableNodeImpl used as the interaction source and
 * a dismiss callback. The modifier, source and callback are combined through foundation V.V, and
 * the result is passed to viewinterop Code.Code.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.interaction.MutableInteractionSource;

public final class ViewContainer extends Lambda implements Function2 {
    public final View view;
    public final Modifier modifier;
    public final Function0<Unit> onDismiss;

    public ViewContainer(View view, Modifier modifier, Function0<Unit> onDismiss) {
        super(2);
        this.view = view;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the masked flags equal 2 and the composer can skip, nothing is recomposed.
        if ((((Number) obj2).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            View view = this.view;
            // Must be balanced by endMovableGroup below on this branch.
            composer.startMovableGroup(-959570296, view);
            ContextViewFactory factory = new ContextViewFactory(view);
            composer.startReplaceGroup(-959561901);
            Object rememberedValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Created only on the first composition in this group and reused afterwards.
            if (rememberedValue == empty) {
                rememberedValue = new ClickableNodeImpl();
                composer.updateRememberedValue(rememberedValue);
            }
            MutableInteractionSource clickableNode = (MutableInteractionSource) rememberedValue;
            composer.endReplaceGroup();
            composer.startReplaceGroup(-959559943);
            Function0<Unit> onDismiss = this.onDismiss;
            boolean changed = composer.changed(onDismiss);
            Object rememberedValue2 = composer.rememberedValue();
            // The callback is rebuilt only when the onDismiss lambda changes.
            if (changed || rememberedValue2 == empty) {
                rememberedValue2 = new ViewDismissCallback(onDismiss);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0 function0 = (Function0) rememberedValue2;
            composer.endReplaceGroup();
            androidx.compose.ui.viewinterop.Code.Code(factory,
                    androidx.compose.foundation.V.V(this.modifier, clickableNode, null, false, null, function0, 28), null, composer, 0, 4);
            composer.endMovableGroup();
        }
        return Unit.INSTANCE;
    }
}
