/*
 * Zero-argument lambda that passes a category item's id to a string callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DelegatingInvoker extends Lambda implements Function0 {
   public final Function1<String, Unit> callback;
   public final ExerciseCategoriesViewModel.CategoryItem source;

   public DelegatingInvoker(Function1<? super String, Unit> callback, ExerciseCategoriesViewModel.CategoryItem source) {
      super(0);
      this.callback = (Function1)callback;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      // The id is read on each invoke rather than at construction, so the callback gets whatever
      // the item returns at that moment.
      String id = this.source.getId();
      this.callback.invoke(id);
      return Unit.INSTANCE;
   }
}
