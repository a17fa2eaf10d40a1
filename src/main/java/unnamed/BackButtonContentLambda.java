/*
 * Renders the profile screen and decides from the fragment's arguments whether it shows a back
 * button. When Compose reports nothing changed and skipping is allowed, it skips the group
 * instead.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.os.BaseBundle;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackButtonContentLambda extends Lambda implements Function2 {
   public final ComposeFragment fragment;

   public BackButtonContentLambda(ComposeFragment fragment) {
      super(2);
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      if (((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping())) {
         boolean showBackButton;
         // A fragment with no arguments bundle falls back to false, so no back button is shown; a
         // bundle without the key also reads false from getBoolean.
         label24: {
            BaseBundle arguments = this.fragment.getArguments();
            if (arguments != null) {
               showBackButton = arguments.getBoolean("show_back_button");
               break label24;
            }

            showBackButton = false;
         }

         ProfileScreenKt.ProfileScreen(showBackButton, null, null, null, null, composer, 0, 30);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
