/*
 * Wraps one LazyGridScope and forwards item and items to it. Every argument passes on unchanged
 * except the content, which arrives as a plain Object and is cast to the function type the scope
 * takes.
 */
package unnamed;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * The served LazyGridScope as compiled-form Kotlin content sees it: the item contents come as
 * composable lambda instances (composableLambdaInstance) and are handed on as the scope's
 * composable content.
 */
public final class GridScope {
    private final LazyGridScope scope;

    public GridScope(LazyGridScope scope) {
        this.scope = scope;
    }

    @SuppressWarnings("unchecked")
    public void item(Object key, Function1<? super LazyGridItemSpanScope, GridItemSpan> span, Object contentType,
            Object content) {
        // The cast checks only that content is a Function3. Its type arguments go unchecked, hence
        // the suppression, so content of the wrong shape fails only when the grid invokes it.
        scope.item(key, span, contentType,
                (Function3<? super LazyGridItemScope, ? super Composer, ? super Integer, Unit>) content);
    }

    @SuppressWarnings("unchecked")
    public void items(int count, Function1<? super Integer, ? extends Object> key,
            Function2<? super LazyGridItemSpanScope, ? super Integer, GridItemSpan> span,
            Function1<? super Integer, ? extends Object> contentType, Object itemContent) {
        // Likewise, itemContent must be a Function4, whose first Integer is the item's index, from
        // 0 to count - 1.
        scope.items(count, key, span, contentType,
                (Function4<? super LazyGridItemScope, ? super Integer, ? super Composer, ? super Integer, Unit>) itemContent);
    }
}
