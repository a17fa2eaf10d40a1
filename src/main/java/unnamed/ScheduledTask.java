/*
 * Runnable that holds an index and a timestamp captured at construction. When run, it passes them
 * to onDroppedFrames on the listener held by the target dispatcher.
 */
package unnamed;

public final class ScheduledTask implements Runnable {
    public final VideoFrameListener.Dispatcher target;
    public final long timestamp;
    public final int index;

    public ScheduledTask(int index, long timestamp, VideoFrameListener.Dispatcher target) {
        this.target = target;
        this.timestamp = timestamp;
        this.index = index;
    }

    @Override
    public final void run() {
        VideoFrameListener.Dispatcher dispatcher = target;
        int sdkInt = Platform.SDK_INT;
        VideoFrameListener owner = dispatcher.listener;
        owner.onDroppedFrames(this.index, this.timestamp);
    }
}
