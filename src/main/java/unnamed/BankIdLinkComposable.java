/*
 * Composable content lambda that draws a screen background in the current app background color and
 * then a web view screen for the view model's destination. The web view gets a back action that
 * pops the navigator and a one-argument callback bound to the view model's handleBankIdUri.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BankIdLinkComposable extends Lambda implements Function2 {
   public final BankIdFragment4 $viewModel;

   public BankIdLinkComposable(BankIdFragment4 $viewModel) {
      super(2);
      this.$viewModel = $viewModel;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      // Skips the body when the flags show no changed inputs and the composer allows skipping.
      if ((((Number)changedArg).intValue() & 11) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // Paired start and end around reading the local app colors, so the group structure stays
         // stable across recompositions.
         composer.startReplaceableGroup(1911301531);
         AppColors colors = (AppColors)composer.consume(ColorKey.LOCAL);
         composer.endReplaceableGroup();

         // The background is emitted first, so the web view screen is drawn over it.
         ScreenBackground.render(colors.getBackground(), false, composer, 0, 2);
         BankIdFragment4 viewModel = this.$viewModel;
         WebViewScreenKtKt.WebViewScreen(viewModel.getDestination(), new PopNavigatorAction(viewModel), (Function1) new AuthUriOpener(1, viewModel, BankIdFragment4.class, "handleBankIdUri", "handleBankIdUri(Landroid/net/Uri;)V", 0), null, null, composer, 0, 24);
      }

      return Unit.INSTANCE;
   }
}
