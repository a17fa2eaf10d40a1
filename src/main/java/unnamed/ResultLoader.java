/*
 * Callable that runs ResultWorker.load with the path, context, options and provider count captured
 * at construction, and returns its Result.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class ResultLoader implements Callable {
    public final String path;
    public final Context context;
    public final LoadOptions preferences;
    public final int requiredProviders;

    public ResultLoader(String str, Context context, LoadOptions options, int i) {
        this.path = str;
        this.context = context;
        this.preferences = options;
        this.requiredProviders = i;
    }

    @Override
    public final Object call() {
        ResultWorker.Result result;
        // Throwable is caught as well as Exception, so even Errors thrown by load come back as a
        // result value and not as a failure of the Callable.
        try {
            result = ResultWorker.load(this.path, this.context, this.preferences, this.requiredProviders);
        } catch (Throwable e) {
            // any failure is reported as result code -3
            result = new ResultWorker.Result(-3);
        }
        return result;
    }
}
