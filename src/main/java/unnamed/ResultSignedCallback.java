/*
 * One-argument callback that takes a ListingCategory, wraps it under the key category in a Bundle,
 * and sets that Bundle as the onResultSigned fragment result on the stored fragment.
 */
package unnamed;

import android.os.Bundle;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultSignedCallback extends Lambda implements Function1
{
   public final BankIdFragment3 receiver;

   public ResultSignedCallback(BankIdFragment3 fragment)
   {
      super(1);
      this.receiver = fragment;
   }

   @Override
   public final Object invoke(Object arg)
   {
      // An argument that is not a ListingCategory fails this cast with a ClassCastException.
      ListingCategory category = (ListingCategory) arg;
      Pair pair = new Pair("category", category);

      Bundle bundle = BundleBuilder.bundleOf(new Pair[]{pair});
      Utils.setFragmentResult(this.receiver, "onResultSigned", bundle);

      return Unit.INSTANCE;
   }
}
