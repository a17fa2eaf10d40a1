/*
 * SdkCore extension keyed by string names. It registers listeners, hands out executors, scheduled
 * executors, handles and value maps per name, lets callers observe value maps through a callback,
 * reports config events and stops work for a name.
 */
package unnamed;

import com.datadog.android.api.InternalLogger;
import com.datadog.android.api.SdkCore;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public interface RemoteConfigStore extends SdkCore {
    void addListener(@NotNull String str, @NotNull ConfigListener configListener);

    @NotNull
    InternalLogger getConfig();

    @NotNull
    ExecutorService getExecutor(@NotNull String str);

    /**
     * Unlike the other lookups, this result is not marked NotNull, so callers should be ready for
     * null.
     */
    ScreenStateHolder getHandle(@NotNull String str);

    @NotNull
    ScheduledExecutorService getScheduledExecutor(@NotNull String str);

    @NotNull
    Map<String, Object> getValues(@NotNull String str);

    void observe(@NotNull String str, @NotNull Function1<? super Map<String, Object>, Unit> function1);

    void report(@NotNull ConfigEvent configEvent);

    void stop(@NotNull String str);
}
