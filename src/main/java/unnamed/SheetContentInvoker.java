package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

/**
 * Holds every argument to CategoryListScreenKt.CategoryListContent so the composable can be called
 * again with them on the Composer that invoke receives.
 */
public final class SheetContentInvoker extends Lambda implements Function2 {
    public final ImageLoader imageLoader;
    public final Function0<Unit> onDismiss;
    public final Function1<ListingCategory, Unit> onItemSelected;
    public final Function1<String, Unit> onSearch;
    public final CategoryListViewModel.UiState stateHolder;
    public final Modifier contentState;
    public final int flags;
    public final int style;

    public SheetContentInvoker(ImageLoader imageLoader, Function0<Unit> onDismiss, Function1<? super ListingCategory, Unit> onItemSelected, Function1<? super String, Unit> onSearch, CategoryListViewModel.UiState stateHolder, Modifier contentState, int flags, int style) {
        super(2);
        this.imageLoader = imageLoader;
        this.onDismiss = onDismiss;
        this.onItemSelected = (Function1<ListingCategory, Unit>) onItemSelected;
        this.onSearch = (Function1<String, Unit>) onSearch;
        this.stateHolder = stateHolder;
        this.contentState = contentState;
        this.flags = flags;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        // OR-ing in 1 sets the lowest bit, which Compose reads as a forced run, and
        // updateChangedFlags then adjusts the stored bits for the new call. For example, flags 6
        // becomes 7 before adjustment.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        CategoryListViewModel.UiState uiState = this.stateHolder;
        Modifier modifier = this.contentState;
        // onSearch is passed before onItemSelected, unlike the field order, and style goes last,
        // after the changed mask.
        CategoryListScreenKt.CategoryListContent(this.imageLoader, this.onDismiss, this.onSearch, this.onItemSelected, uiState, modifier, composer, changed, this.style);
        return Unit.INSTANCE;
    }
}
