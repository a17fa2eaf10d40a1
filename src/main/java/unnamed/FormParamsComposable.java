/*
 * Recomposition lambda for a form parameters entry. It captures every argument of the first
 * FormParamsContent.render call, including the image loader, the four change callbacks, the
 * modifier and both flag words. When Compose reruns it, it calls render again with the same
 * inputs, so the entry is redrawn without its parent recomposing.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import coil.ImageLoader;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;

public final class FormParamsComposable extends Lambda implements Function2 {
   public final FormItems.Entry.Params $item;
   public final ImageLoader $imageLoader;
   public final Function1<String, Unit> $onTextChanged;
   public final Function1<DialogData2, Unit> $onDialogDataChanged;
   public final Function1<String, Unit> $onUriChanged;
   public final Function1<ListingCategory, Unit> $onCategorySelected;
   public final Modifier $modifier;
   /**
    * Change flags from the first call; invoke reuses them with the lowest bit set instead of the
    * flags it receives.
    */
   public final int $$changed;
   /**
    * Second flag word, passed to render unchanged as its last argument.
    */
   public final int $$changed1;

   public FormParamsComposable(FormItems.Entry.Params $item, ImageLoader $imageLoader, Function1<? super String, Unit> $onTextChanged, Function1<? super DialogData2, Unit> $onDialogDataChanged, Function1<? super String, Unit> $onUriChanged, Function1<? super ListingCategory, Unit> $onCategorySelected, Modifier $modifier, int $$changed, int $$changed1) {
      super(2);
      this.$item = $item;
      this.$imageLoader = $imageLoader;
      this.$onTextChanged = (Function1<String, Unit>) $onTextChanged;
      this.$onDialogDataChanged = (Function1<DialogData2, Unit>) $onDialogDataChanged;
      this.$onUriChanged = (Function1<String, Unit>) $onUriChanged;
      this.$onCategorySelected = (Function1<ListingCategory, Unit>) $onCategorySelected;
      this.$modifier = $modifier;
      this.$$changed = $$changed;
      this.$$changed1 = $$changed1;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The incoming flags are read but not used. Setting bit 1 marks this as a forced rerun
      // before Compose's updateChangedFlags adjusts the word, for example stored 6 becomes 7
      // before that step.
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      Function1<ListingCategory, Unit> onCategorySelected = this.$onCategorySelected;
      Modifier modifier = this.$modifier;
      // Arguments go in the constructor's order, so a rerun redraws the entry with the inputs
      // captured at the first call.
      FormParamsContent.render(this.$item, this.$imageLoader, this.$onTextChanged, this.$onDialogDataChanged, this.$onUriChanged, onCategorySelected, modifier, composer, changed, this.$$changed1);
      return Unit.INSTANCE;
   }
}
