/*
 * Resets a shared BandwidthEstimator when the network type changes. A change is accepted only when
 * the type really differs and either the previous type is 0 or resetOnNetworkTypeChange is set.
 * The new type is then recorded. For types other than 0, 1 and 8, the bitrate estimate is reseeded
 * for the new type, the current sample is reported, and all counters and the weighted-median
 * history are cleared.
 */
package unnamed;

public final class StateChangeListener implements NetworkTypeHolder.Listener {
    public final BandwidthEstimator target;

    public StateChangeListener(BandwidthEstimator estimator) {
        this.target = estimator;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        BandwidthEstimator estimator = this.target;
        // All reads and writes below happen while holding the estimator's monitor.
        synchronized (estimator) {
            int previousType = estimator.networkType;
            // Previous 0 to new 3 always passes; previous 2 to new 3 passes only when
            // resetOnNetworkTypeChange is set; 3 to 3 never passes.
            if ((previousType == 0 || estimator.resetOnNetworkTypeChange) && previousType != networkType) {
                estimator.networkType = networkType;
                if (networkType != 1 && networkType != 0 && networkType != 8) {
                    estimator.bitrateEstimate = estimator.initialBitrateEstimate(networkType);
                    long nowMs = estimator.clock.elapsedRealtime();
                    // Elapsed time is measured only while streamCount is above zero; otherwise 0
                    // ms is reported together with the bytes gathered so far.
                    estimator.notifyBandwidthSample(estimator.streamCount > 0 ? (int) (nowMs - estimator.sampleStartTimeMs) : 0, estimator.sampleBytesTransferred, estimator.bitrateEstimate);
                    estimator.sampleStartTimeMs = nowMs;
                    estimator.sampleBytesTransferred = 0;
                    estimator.totalElapsedTimeMs = 0;
                    estimator.totalBytesTransferred = 0;
                    // Clearing the tracker's samples, order state, sequence and weight starts its
                    // median from scratch for the new network type.
                    WeightedMedianTracker weightedMedianTracker = estimator.slidingPercentile;
                    weightedMedianTracker.samples.clear();
                    weightedMedianTracker.sortState = -1;
                    weightedMedianTracker.nextSequence = 0;
                    weightedMedianTracker.totalWeight = 0;
                }
            }
        }
    }
}
