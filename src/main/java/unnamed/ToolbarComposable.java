/*
 * Composable lambda that draws a premium conversation card for an overview item. It reads colors
 * and the label text style from composition locals, then remembers a CardParameters built from
 * them and fixed icon resources. The parameters are rebuilt only when one of those inputs changes.
 * Clicks go through an OverviewItemClick built from the callback and the item.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;

public final class ToolbarComposable extends Lambda implements Function2 {
   public final OverviewItem $state;
   public final ImageLoader $imageLoader;
   public final Function1<OverviewItem, Unit> $onClick;

   public ToolbarComposable(OverviewItem $state, ImageLoader $imageLoader, Function1<? super OverviewItem, Unit> $onClick) {
      super(2);
      this.$state = $state;
      this.$imageLoader = $imageLoader;
      this.$onClick = (Function1<OverviewItem, Unit>) $onClick;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         OverviewItem item = this.$state;
         // The cast requires the state to be a PremiumConversationItem; any other item throws
         // ClassCastException.
         CommonConversationDisplayItem displayItem = ((ListItem.PremiumConversationItem)item).conversationItem.displayItem;
         composer.startReplaceableGroup(1747535603);
         // Each color read opens and closes its own group with the same key around consuming the
         // local colors.
         composer.startReplaceableGroup(1911301531);
         StateProvider colorKey = ColorKey.LOCAL;
         AppColors colors = (AppColors)composer.consume(colorKey);
         composer.endReplaceableGroup();
         long surface = colors.getSurface();
         composer.startReplaceableGroup(1911301531);
         AppColors colors2 = (AppColors)composer.consume(colorKey);
         composer.endReplaceableGroup();
         long onSurface = colors2.getOnSurface();
         composer.startReplaceableGroup(-794304100);
         PatientTextStyles textStyles = (PatientTextStyles)composer.consume(PatientTextStylesLocalsKt.getLocalPatientTextStyles());
         composer.endReplaceableGroup();
         TextStyle labelStyle = textStyles.getLabelM();
         composer.startReplaceableGroup(1911301531);
         AppColors colors3 = (AppColors)composer.consume(colorKey);
         composer.endReplaceableGroup();
         long onSurface2 = colors3.getOnSurface();
         composer.startReplaceableGroup(1911301531);
         AppColors colors4 = (AppColors)composer.consume(colorKey);
         composer.endReplaceableGroup();
         long primary = colors4.getPrimary();
         composer.startReplaceableGroup(1911301531);
         AppColors colors5 = (AppColors)composer.consume(colorKey);
         composer.endReplaceableGroup();
         long primary2 = colors5.getPrimary();
         composer.startReplaceableGroup(1911301531);
         AppColors colors6 = (AppColors)composer.consume(colorKey);
         composer.endReplaceableGroup();
         long primary3 = colors6.getPrimary();
         // The icon resources are fixed ids; the first and third use the same one.
         BookingIcon.Resource firstIcon = new BookingIcon.Resource(2131231211);
         BookingIcon.Resource secondIcon = new BookingIcon.Resource(2131231202);
         BookingIcon.Resource thirdIcon = new BookingIcon.Resource(2131231211);
         // This group wraps the remember block, so the cached CardParameters stays tied to this
         // call site.
         composer.startReplaceableGroup(-1815316527);
         // every argument is checked, so no short-circuit here
         boolean changed = composer.changed(surface) | composer.changed(onSurface) | composer.changed(labelStyle) | composer.changed(onSurface2) | composer.changed(primary) | composer.changed(primary2) | composer.changed(primary3) | composer.changed(firstIcon) | composer.changed(secondIcon)
               | composer.changed(2131231011) | composer.changed(thirdIcon);
         Object cached = composer.rememberedValue();
         // Built on first composition, when nothing is remembered yet, and again whenever any
         // input differs from the previous call.
         if (changed || cached == Composer.Companion.getEmpty()) {
            cached = new CardParameters(surface, onSurface, labelStyle, onSurface2, primary, primary2, primary3, firstIcon, secondIcon, 2131231011, thirdIcon);
            composer.updateRememberedValue(cached);
         }

         // The cast holds because this slot only ever stores a CardParameters.
         CardParameters rateCardParameters = (CardParameters)cached;
         composer.endReplaceableGroup();
         // Closes the outer group opened before the color reads; ends must match starts in reverse
         // order.
         composer.endReplaceableGroup();
         // A fresh click action is built on every recomposition, unlike the remembered parameters.
         OverviewItemClick clickAction = new OverviewItemClick(this.$onClick, item);
         CommonsConversationDisplayItemKt.render(displayItem, this.$imageLoader, rateCardParameters, null, clickAction, composer, 72, 8);
      }

      return Unit.INSTANCE;
   }
}
