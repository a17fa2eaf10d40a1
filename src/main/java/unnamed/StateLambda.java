/*
 * Callback run with a StoreEvent. It appends the stored entry to the owner's entries and sets the
 * owner's state to true. It then returns a StateSubscription that ties the owner to that entry,
 * and the entry is added before the state flips.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateLambda extends Lambda implements Function1
{
   public final StateStore owner;
   public final StateStore.Entry<Object, Object> handler;

   public StateLambda(StateStore owner, StateStore.Entry<Object, Object> handler)
   {
      super(1);
      this.owner = owner;
      this.handler = handler;
   }

   @Override
   public final Object invoke(Object obj)
   {
      StoreEvent storeEvent = (StoreEvent) obj;
      StateStore storeViewModel = this.owner;
      EmptyArrayList entries = storeViewModel.entries;
      StateStore.Entry<Object, Object> entry = this.handler;
      entries.add(entry);
      storeViewModel.state.setValue(Boolean.TRUE);
      return new StateSubscription(storeViewModel, entry);
   }
}
