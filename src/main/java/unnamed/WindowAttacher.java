/*
 * Contract with two steps: attach a window for an activity together with a Datadog SdkCore, and
 * configure a window from a context.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import com.datadog.android.api.SdkCore;

import org.jetbrains.annotations.NotNull;

public interface WindowAttacher {
    void attach(Window window, @NotNull Activity activity, @NotNull SdkCore sdkCore);
    void configure(@NotNull Context context, Window window);
}
