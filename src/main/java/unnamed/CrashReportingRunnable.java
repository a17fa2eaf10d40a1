package unnamed;

public final class CrashReportingRunnable implements Runnable {
    public final void run() {
        if (CrashReporter2.isExcluded(ReportingSource.class)) {
            return;
        }
        try {
            ReportSender.send();
        } catch (Throwable e) {
            CrashReporter2.report(e, ReportingSource.class);
        }
    }
}
