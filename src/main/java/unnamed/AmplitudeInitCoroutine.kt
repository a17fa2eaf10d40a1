/*
 * Collects the logout state from the tracker's logout use case (obtained through get()). On each
 * emission, if a tracker exists, it launches a SetUserIdCoroutine with a null argument and an
 * AmplitudeResetAction reset on the tracker's Amplitude scope and dispatcher.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

public class AmplitudeInitCoroutine(
  public val analytics: AnalyticsTracker4,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    analytics.commonLogoutUseCase.get().logoutState.collect(Collector(analytics))
  }

  public class Collector(
    public val analytics: AnalyticsTracker4,
  ) : FlowCollector<Unit> {
    public override suspend fun emit(value: Unit) {
      val k = analytics.tracker
      if (k != null) {
        val setUserId = SetUserIdCoroutine(k, null)
        val scope = k.amplitudeScope
        val dispatcher = k.amplitudeDispatcher
        scope.launch(dispatcher) { setUserId.invokeSuspend() }
        // The reset is launched without waiting for the first job to finish.
        scope.launch(dispatcher) { AmplitudeResetAction(k).reset() }
      }
    }
  }
}
