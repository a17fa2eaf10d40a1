/*
 * Zero-argument callback bound to a ProfileSelectionViewModel that sends it the
 * DismissLoadingClinicDialog action each time it is invoked and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction3 extends Lambda implements Function0 {
   public final ProfileSelectionViewModel host;

   public ResetAction3(ProfileSelectionViewModel host) {
      super(0);
      this.host = host;
   }

   @Override
   public final Object invoke() {
      ProfileSelectionViewModel.ProfileSelectionAction.DismissLoadingClinicDialog action =
            ProfileSelectionViewModel.ProfileSelectionAction.DismissLoadingClinicDialog.INSTANCE;
      this.host.handleAction(action);
      return Unit.INSTANCE;
   }
}
