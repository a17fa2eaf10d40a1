/*
 * Suspended state for StartListingViewModel.loadClinicInfo: label records the resume point and
 * result holds the value the coroutine resumed with.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@CoroutineDebugInfo(
   c = "se.elnefen.listing.stina.ui.models.views.StartListingViewModel",
   f = "StartListingViewModel.kt",
   l = {602, 608},
   m = "loadClinicInfo"
)
public final class LoadClinicInfoContinuation extends ContinuationBase {
   public int label;
   public Object result;
   public final StartListingViewModel viewModel;
   public StartListingViewModel savedViewModel;

   public LoadClinicInfoContinuation(StartListingViewModel viewModel, CoroutineContinuation<? super LoadClinicInfoContinuation> continuation) {
      super((CoroutineContinuation) continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(@NotNull Object result) {
      this.result = result;
      // Sets the top bit of label before loadClinicInfo is entered again with this same object, so
      // that call can tell a resume from a fresh start.
      this.label |= Integer.MIN_VALUE;
      return StartListingViewModel.loadClinicInfo(this.viewModel, this);
   }
}
