/*
 * Forwards a compiled-form LazyVerticalGrid call to the Compose library's LazyVerticalGrid. The
 * composer, changed and default bits pass through unchanged, and the library's grid scope is
 * wrapped in a GridScope before content sees it.
 */
package unnamed;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.GridCells;
import androidx.compose.foundation.lazy.grid.LazyGridDslKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The served LazyVerticalGrid in the compiled form (composer, changed and default bits) for
 * compiled-form Kotlin callers, whose content receives the grid's scope as a GridScope.
 */
public final class LazyGrids {
    /**
     * Only holds a static method; it is never instantiated.
     */
    private LazyGrids() {
    }

    public static void VerticalGrid(GridCells columns, Modifier modifier, LazyGridState state,
            PaddingValues contentPadding, boolean reverseLayout, Arrangement.Vertical verticalArrangement,
            Arrangement.Horizontal horizontalArrangement, FlingBehavior flingBehavior, boolean userScrollEnabled,
            Function1<? super GridScope, Unit> content, Composer composer, int changed, int defaults) {
        // The caller's defaults mask alone decides which parameters take library defaults. A new
        // GridScope wraps the library scope each time content runs.
        LazyGridDslKt.LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout,
                verticalArrangement, horizontalArrangement, flingBehavior, userScrollEnabled,
                scope -> content.invoke(new GridScope(scope)), composer, changed, defaults);
    }
}
