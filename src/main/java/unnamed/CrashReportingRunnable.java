/*
 * Runs ReportSender.send under CrashShieldHandler and attributes any failure to ReportingSource
 * instead of letting it propagate.
 */
package unnamed;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class CrashReportingRunnable implements Runnable {
    public final void run() {
        // Once the handler marks ReportingSource as crashing, each later run returns without
        // sending.
        if (CrashShieldHandler.isObjectCrashing(ReportingSource.class)) {
            return;
        }
        try {
            ReportSender.send();
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, ReportingSource.class);
        }
    }
}
