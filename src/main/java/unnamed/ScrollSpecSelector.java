/*
 * Singleton function that picks a ScrollSpec from the composition's LocalContext by checking the
 * leanback system feature. ScrollSpecs wraps it in a ComputedLocal, so the choice is made per
 * composition context.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import android.content.Context;

import kotlin.jvm.functions.Function1;

public final class ScrollSpecSelector extends Lambda implements Function1 {
   public static final ScrollSpecSelector INSTANCE = new ScrollSpecSelector(1);

   @Override
   public final Object invoke(Object scope) {
      // Reading LocalContext through the scope ties the result to the context of the composition
      // being read.
      Context context = (Context) ((Scope3) scope).read(AndroidCompositionLocals_androidKt.getLocalContext());
      // TV devices get the pivoting spec, everything else the standard one
      return !context.getPackageManager().hasSystemFeature("android.software.leanback") ? ScrollSpec.Defaults.STANDARD : ScrollSpecs.DEFAULT;
   }

   public ScrollSpecSelector(int arity) {
      super(arity);
   }
}
