/*
 * No-argument callback that calls flush on the stored ProfileSelectionFragment's navigator each
 * time it runs, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlushLambda extends Lambda implements Function0 {
   public final ProfileSelectionFragment owner;

   public FlushLambda(ProfileSelectionFragment owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      this.owner.getNavigator().flush();
      return Unit.INSTANCE;
   }
}
