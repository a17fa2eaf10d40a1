/*
 * Turns each frame's FrameMetrics into the FrameState object created at construction, which is
 * reused. createFrameData sums several metrics into a UI duration and derives the frame end from
 * it. It stores that end as frameStartNanos, notifies any jank listener and flags jank against
 * endNanos. It then fills the shared FrameState and returns it. Because every call returns the
 * same object, callers must read or copy it before the next frame overwrites it.
 */
package unnamed

import android.view.FrameMetrics
import android.view.View
import android.view.Window

class JankFrameMetricsListener(jankStats: JankStats, view: View, window: Window) : FrameMetricsJankListener(
    jankStats = jankStats,
    view = view,
    window = window
) {
    val frameState: FrameState = FrameState(states).apply {
        modelStart = 0L
        modelDuration = 0L
    }

    override fun readFrameIntendedStart(metrics: FrameMetrics): Long {
        return metrics.getMetric(FrameMetrics.INTENDED_VSYNC_TIMESTAMP)
    }

    override fun createFrameData(
        startNanos: Long,
        endNanos: Long,
        frameMetrics: FrameMetrics
    ): FrameData2 {
        // The UI duration is the sum of metric ids 0 through 5. For example, parts summing to
        // 12,000,000 with startNanos 100 give a frame end of 12,000,100.
        val intendedVsyncNanos = frameMetrics.getMetric(0)
        val frameDurationUiNanos = frameMetrics.getMetric(1)
        val frameDurationCpuNanos = frameMetrics.getMetric(2)
        val timeInputNanos = frameMetrics.getMetric(3)
        val uiThreadNanos = frameMetrics.getMetric(4)
        val gpuTotalNanos = frameMetrics.getMetric(5)
        val uiDurationNanos = intendedVsyncNanos +
                frameDurationUiNanos + frameDurationCpuNanos + timeInputNanos +
                uiThreadNanos + gpuTotalNanos
        val frameEndNanos = startNanos + uiDurationNanos

        // The listener is told of the frame before the jank flag is computed.
        frameStartNanos = frameEndNanos

        stateHolder.jankListener?.onFrame(startNanos, frameEndNanos, states)

        // endNanos serves as the threshold here. With a 12,000,000 duration and endNanos
        // 16,666,667 the frame is not jank.
        val isJank = uiDurationNanos > endNanos

        val totalDurationNanos = frameMetrics.getMetric(8)
        // CPU duration is metric 7 plus the gap between metrics 8 and 12, so 5,000 + (9,000 −
        // 7,000) gives 7,000.
        val cpuDurationNanos = frameMetrics.getMetric(7) + (totalDurationNanos - frameMetrics.getMetric(12))
        val overrunNanos = totalDurationNanos - frameMetrics.getMetric(13)

        frameState.frameStartNanos = startNanos
        frameState.frameDurationUiNanos = uiDurationNanos
        frameState.isJank = isJank
        frameState.frameDurationCpuNanos = cpuDurationNanos
        frameState.modelStart = totalDurationNanos
        frameState.modelDuration = overrunNanos

        return frameState
    }
}
