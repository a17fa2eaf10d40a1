/*
 * No-argument callback that sends the captured ConversationListModel a SearchEvent with an empty
 * string through handleEvent, then returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OwnerCallback extends Lambda implements Function0 {
   public final ConversationListModel this$0;

   public OwnerCallback(ConversationListModel model) {
      super(0);
      this.this$0 = model;
   }

   @Override
   public final Object invoke() {
      ConversationListModel.UiEvent.SearchEvent action = new ConversationListModel.UiEvent.SearchEvent("");
      this.this$0.handleEvent(action);
      return Unit.INSTANCE;
   }
}
