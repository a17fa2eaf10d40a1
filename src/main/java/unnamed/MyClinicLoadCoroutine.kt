/*
 * When run, sends the StartListingFlow navigation event to the view model's actions; the scope is
 * unused.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

public class MyClinicLoadCoroutine(
  public val viewModel: PatientListingViewModel,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    val k = viewModel.actions
    k.send(PatientListingViewModel.NavEvent.StartListingFlow)
  }
}
