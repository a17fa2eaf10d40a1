/*
 * Composable lambda that returns an InsetsState built from the current InsetsHolder's insets. The
 * state is remembered across recompositions and rebuilt only when the holder changes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.view.View;

import androidx.compose.runtime.Composer;

import java.util.WeakHashMap;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class ViewStateProvider extends Lambda implements Function3 {
    public ViewStateProvider(int size) {
        super(size);
    }

    @Override
    public final Object invoke(Object modifierObj, Object composerObj, Object flagsObj) {
        Modifier modifier = (Modifier) modifierObj;
        Composer composer = (Composer) composerObj;
        ((Number) flagsObj).intValue();

        composer.startReplaceGroup(359872873);
        WeakHashMap<View, InsetsHolder> viewMap = InsetsHolder.viewMap;
        InsetsHolder holder = InsetsHolder.Companion.current(composer);
        boolean holderChanged = composer.changed(holder);
        Object valueC = composer.rememberedValue();
        // Rebuilds when the composer reports a different holder, or when nothing is remembered in
        // this slot yet, as on first composition; otherwise the same state object is returned.
        if (holderChanged || valueC == Composer.Companion.getEmpty()) {
            valueC = new InsetsState(holder.insets);
            composer.updateRememberedValue(valueC);
        }
        InsetsState state = (InsetsState) valueC;
        composer.endReplaceGroup();
        return state;
    }
}
