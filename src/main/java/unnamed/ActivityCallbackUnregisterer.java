/*
 * Runnable that removes the captured ReflectCache.Callback from the captured Application's
 * activity lifecycle callbacks when it runs, so that removal can be handed to any executor or
 * handler as a task.
 */
package unnamed;

import android.app.Application;

public final class ActivityCallbackUnregisterer implements Runnable {
    public final Application application;
    public final ReflectCache.Callback callback;

    public ActivityCallbackUnregisterer(Application application, ReflectCache.Callback callback) {
        this.application = application;
        this.callback = callback;
    }

    @Override
    public final void run() {
        this.application.unregisterActivityLifecycleCallbacks(this.callback);
    }
}
