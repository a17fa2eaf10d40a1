/*
 * Composable lambda that draws one tab per entry in items.tabs. It marks the tab that matches the
 * pager's current page as selected and gives each tab a remembered click handler built from its
 * index and the pager.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemListLambda extends Lambda implements Function2 {
    public final ScreenState3 items;
    public final PagerState pagerState;

    public ItemListLambda(ScreenState3 screenState3, PagerState pagerState) {
        super(2);
        this.items = screenState3;
        this.pagerState = pagerState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
            int i2 = 0;
            for (Object item : this.items.tabs) {
                int i3 = i2 + 1;
                // The counter is checked for int overflow before it is used.
                if (i2 < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                ScreenState3.Tab tab = (ScreenState3.Tab) item;
                PagerState pager = this.pagerState;
                // For example, with current page 1 only the second tab is selected.
                boolean selected = pager.getCurrentPage() == i2;
                // The replaceable group scopes the remembered click handler to this loop position.
                composer.startReplaceableGroup(1213434289);
                // The handler is rebuilt only when the pager or the index changes, or when nothing
                // is remembered yet; otherwise the cached instance is reused across
                // recompositions.
                boolean changed = composer.changed(pager) | composer.changed(i2);
                Object remembered = composer.rememberedValue();
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new IndexedInvoker2(i2, pager);
                    composer.updateRememberedValue(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composer.endReplaceableGroup();
                // The tab label comes from TextContentLambda over this tab, wrapped in a
                // remembered composable lambda.
                Tabs.tab(selected, onClick, null, false, ComposableLambdaKt.rememberComposableLambda(-2026491160, true, new TextContentLambda(tab), composer, 54), null, null, 0L, 0L, composer, 24576, 492);
                i2 = i3;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
