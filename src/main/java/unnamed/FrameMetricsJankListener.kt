/*
 * Makes the frame's intended vsync timestamp the metric the base aggregator reads, and makes that
 * choice final for subclasses.
 */
package unnamed

import android.view.FrameMetrics
import android.view.View
import android.view.Window

open class FrameMetricsJankListener(
  jankStats: JankStats,
  view: View,
  window: Window,
) : FrameMetricsAggregatorBase(jankStats, view, window) {

  final override fun readFrameMetric(frameMetrics: FrameMetrics): Long =
    frameMetrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP)
}
