package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.Window;

import org.jetbrains.annotations.NotNull;

public interface WindowAttacher {
    void attach(Window window, @NotNull Activity activity, @NotNull LifecycleController lifecycleController);
    void configure(@NotNull Context context, Window window);
}
