package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

public class AmplitudeInitCoroutine(
  public val analytics: AmplitudeAnalytics,
) : suspend (CoroutineScope) -> Unit {
  public override suspend fun invoke(scope: CoroutineScope) {
    // Runs as long as the events flow emits; each emission resets the tracker.
    analytics.eventSource.get().events.collect(Collector(analytics))
  }

  public class Collector(
    public val analytics: AmplitudeAnalytics,
  ) : FlowCollector<Unit> {
    public override suspend fun emit(value: Unit) {
      val k = analytics.tracker
      // With no tracker, emissions are ignored.
      if (k != null) {
        val setUserId = SetUserIdCoroutine(k, null, null)
        val scope = k.scope
        val dispatcher = k.dispatcher
        // Neither job is awaited, so emit returns without waiting for them.
        scope.launch(dispatcher, block = setUserId)
        scope.launch(dispatcher, block = AmplitudeResetAction(k, null))
      }
    }
  }
}
