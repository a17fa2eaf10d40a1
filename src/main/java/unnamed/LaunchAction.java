/*
 * A no-argument lambda that builds an AppTask from the login fragment and passes it to that
 * fragment's clearCookies.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction extends Lambda implements Function0 {
   public final BankIdLoginFragment host;

   public LaunchAction(BankIdLoginFragment host) {
      super(0);
      this.host = host;
   }

   @Override
   public final Object invoke() {
      // The same host is used both to build the AppTask and to receive the call.
      AppTask context = new AppTask(this.host);
      this.host.clearCookies(context);
      return Unit.INSTANCE;
   }
}
