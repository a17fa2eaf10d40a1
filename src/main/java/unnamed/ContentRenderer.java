/*
 * Calls the ItemDetails composable as a function of a Composer and an int, using the captured item
 * data, image loader, card parameters and modifier. The captured changed flags gain their low bit
 * and pass through updateChangedFlags, while the defaults mask is passed as captured.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class ContentRenderer extends Lambda implements Function2 {
    public final CardParameters cardParameters;
    public final int changed;
    public final ImageLoader imageLoader;
    public final ItemDetailsData itemDetailsData;
    public final int defaults;
    public final Modifier modifier;

    public ContentRenderer(ItemDetailsData itemDetailsData, ImageLoader imageLoader, CardParameters cardParameters, Modifier modifier, int changed, int defaults) {
        super(2);
        this.itemDetailsData = itemDetailsData;
        this.imageLoader = imageLoader;
        this.cardParameters = cardParameters;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The int argument plays no part; the flags come only from the captured changed value.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Because defaults is forwarded unchanged, parameters that took default values in the
        // first call take them again here.
        ItemCardKt2.ItemDetails(this.itemDetailsData, this.imageLoader, this.cardParameters, this.modifier, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
