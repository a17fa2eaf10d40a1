/*
 * No-argument callback that wraps the captured event name in a SendEvent action and dispatches it
 * to the registration service.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SendEventAction3 extends Lambda implements Function0 {
   public final String $eventName;
   public final RegistrationService $listener;

   public SendEventAction3(String $eventName, RegistrationService $listener) {
      this.$eventName = $eventName;
      this.$listener = $listener;
      super(0);
   }

   public final Object invoke() {
      RegistrationService.Action.SendEvent event = new RegistrationService.Action.SendEvent(this.$eventName);


      // Each invocation dispatches a new action, so repeated calls send repeated events.
      this.$listener.dispatch(event);
      return Unit.INSTANCE;
   }
}
