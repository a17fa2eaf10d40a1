package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker extends LambdaBase implements Function0 {

   public final ListingItem info;
   public final Function1<ListingCategory, Unit> callback;


   public ActionInvoker(Function1 callback, ListingItem.OtherItem info) {
      super(0);
      this.callback = callback;
      this.info = info;
   }

   @Override
   public final Object invoke() {
      // The constructor only takes an OtherItem and info is final, so this cast always succeeds.
      ListingCategory category = ((ListingItem.OtherItem)this.info).category;
      this.callback.invoke(category);
      return Unit.INSTANCE;
   }
}
