/*
 * Lazy-grid item lambda that looks up the item at the given index in items and draws it according
 * to its type. A category item becomes an ImageCard with its name, an optional image, a highlight
 * flag, two theme colors, the shared ImageLoader and a click action. Header items go to
 * HeaderItem, dotted headers go to TextItem, and any other type draws nothing. Each branch runs in
 * its own replaceable group so the composer can tell the kinds apart.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import android.net.Uri;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.ui.res.ColorResources_androidKt;

/**
 * Renders one item of the category grid; the four arguments are scope, index, composer and
 * change flags.
 */
public final class ItemListContent extends Lambda
    implements Function4 {

  public final List items;
  public final ImageLoader handler;

  public final Function1 onItemClick;

  public ItemListContent(
      ImageLoader imageLoader,
      List list,
      Function1 callback) {
    super(4);
    items = list;
    handler = imageLoader;
    onItemClick = callback;
  }

  @Override
  public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
    LazyGridItemScope itemScope = (LazyGridItemScope) scopeArg;
    int index = ((Number) indexArg).intValue();
    Composer composer = (Composer) composerArg;
    int changed = ((Number) changedArg).intValue();
    // When the caller left the scope's change bits empty, the composer is asked: 4 marks the scope
    // as changed, 2 as unchanged.
    if ((changed & 6) == 0) {
      changed |= composer.changed(itemScope) ? 4 : 2;
    }
    // The index gets the same treatment in the next three-bit slot: 32 for changed, 16 for
    // unchanged.
    if ((changed & 48) == 0) {
      changed |= composer.changed(index) ? 32 : 16;
    }
    // The item is skipped only when the flags show both arguments unchanged and the composer
    // allows skipping; otherwise it is drawn again.
    if ((changed & 147) == 146 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      // Every element must be an OverviewItem, or this cast throws ClassCastException.
      OverviewItem overviewItem = (OverviewItem) items.get(index);
      composer.startReplaceableGroup(1829544674);
      if (overviewItem instanceof DisplayItem.CategoryItem) {
        composer.startReplaceableGroup(1829607572);
        DisplayItem.CategoryItem categoryItem = (DisplayItem.CategoryItem) overviewItem;
        String name = categoryItem.getCategory().getName();
        String uri = categoryItem.getCategory().getImageUri();
        // A missing image URI gives a null source, so the card is drawn without an image.
        ImageSource imageSource = uri != null ? new ImageSource.Uri(Uri.parse(uri)) : null;
        boolean highlighted = categoryItem.getCategory().getHighlighted();
        DisplayItem.CategoryItem clickedItem = (DisplayItem.CategoryItem) overviewItem;
        // An item spanning two grid cells is drawn as a wide card.
        boolean wide = clickedItem.getSpanSize() == 2;
        long colorResource = ColorResources_androidKt.colorResource(
            2131100543,
            composer, 0);
        long colorResource2 = ColorResources_androidKt.colorResource(
            2131100542,
            composer, 0);
        // Built anew on each composition, pairing the click callback with this item as the card's
        // click action.
        LazyBlockInvoker clickAction = new LazyBlockInvoker(
            onItemClick,
            clickedItem);
        ImageCardKt.ImageCard(name, imageSource, highlighted, colorResource, colorResource2, handler, false, wide, clickAction, composer, 262208, 64);
        composer.endReplaceableGroup();
      } else if (overviewItem instanceof DisplayItem.HeaderItem) {
        composer.startReplaceableGroup(1830381487);
        OverviewComposablesKt.HeaderItem((DisplayItem.HeaderItem) overviewItem, handler, composer, 72);
        composer.endReplaceableGroup();
      } else if (overviewItem instanceof DisplayItem.DottedHeaderItem) {
        composer.startReplaceableGroup(-1049323820);
        TextItemKt.TextItem((DisplayItem.DottedHeaderItem) overviewItem, null, composer, 0, 2);
        composer.endReplaceableGroup();
      } else {
        // Other item types still open and close a group, so the group structure has the same shape
        // for every index.
        composer.startReplaceableGroup(1830756494);
        composer.endReplaceableGroup();
      }
      composer.endReplaceableGroup();
    }
    return kotlin.Unit.INSTANCE;
  }
}
