package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker extends Lambda implements Function0 {

   public final ListingCategoryItem info;
   public final Function1<ListingCategory, Unit> callback;


   public ActionInvoker(Function1 callback, ListingCategoryItem.Other info) {
      super(0);
      this.callback = callback;
      this.info = info;
   }

   @Override
   public final Object invoke() {
      // The constructor only takes an Other and info is final, so this cast always succeeds.
      ListingCategory category = ((ListingCategoryItem.Other)this.info).getCategory();
      this.callback.invoke(category);
      return Unit.INSTANCE;
   }
}
