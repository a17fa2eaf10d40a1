/*
 * Looks up the work spec for one id and, when it has constraints, starts tracking them and records
 * both the spec and the resulting job under the spec's generational id. The lookup holds the work
 * processor's lock, while the registration synchronizes on a separate object of the processor. As
 * a result, the two steps never hold both monitors at once.
 */
package unnamed;

public final class ForegroundNotificationRunnable implements Runnable {
    public final androidx.work.impl.foreground.Code processor;
    public final String workSpecId;

    public ForegroundNotificationRunnable(androidx.work.impl.foreground.Code code, String str) {
        this.processor = code;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        WorkProcessor workSpecDao = this.processor.V.workProcessor;
        String str = this.workSpecId;
        WorkSpecRecord workSpec = null;
        synchronized (workSpecDao.lock) {
            WorkerEntry workSpecPojo = workSpecDao.findWorker(str);
            if (workSpecPojo != null) {
                workSpec = workSpecPojo.workSpec;
            }
        }
        // A missing spec, or one without constraints, needs no tracking, so nothing is recorded.
        if (workSpec != null && workSpec.hasConstraints()) {
            synchronized (this.processor.Z) {
                this.processor.F.put(FileUtils2.generationalId(workSpec), workSpec);
                TrackingJob job = ConstraintsTrackerKt.listen(this.processor.a, workSpec, this.processor.I.getDispatcher(), this.processor);
                this.processor.D.put(FileUtils2.generationalId(workSpec), job);
            }
        }
    }
}
