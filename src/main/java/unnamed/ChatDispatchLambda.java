/*
 * A no-argument function object bound to a ChatFragment; invoking it calls dispatch on the
 * fragment's chat view model and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatDispatchLambda extends Lambda implements Function0 {
   public final ChatFragment fragment;

  public ChatDispatchLambda(final ChatFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

   @Override
   public final Object invoke() {
      ChatFragment.Companion companion = ChatFragment.Companion;
      this.fragment.getChatViewModel().dispatch();
      return Unit.INSTANCE;
   }
}
