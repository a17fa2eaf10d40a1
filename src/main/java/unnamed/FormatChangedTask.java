/*
 * Runnable that, when run, passes the captured Format and ReuseEvaluation to onInputFormatChanged
 * on the dispatcher's target, so the call happens on whichever thread runs it.
 */
package unnamed;

import androidx.media3.common.Format;

public final class FormatChangedTask implements Runnable {
    public final VideoEventListener.Dispatcher scheduler;
    public final Format request;
    public final ReuseEvaluation listener;

    public FormatChangedTask(VideoEventListener.Dispatcher scheduler, Format request, ReuseEvaluation listener) {
        this.scheduler = scheduler;
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void run() {
        scheduler.target.onInputFormatChanged(request, listener);
    }
}
