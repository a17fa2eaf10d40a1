package unnamed;

import android.content.Context;

import com.datadog.android.api.context.NetworkInfo;

import org.jetbrains.annotations.NotNull;

/**
 * unregister gets a non-null Context; getConfig is annotated to return non-null.
 */
public interface StartupInitializer
{
    void unregister(@NotNull final Context p0);

    @NotNull
    NetworkInfo getConfig();
}
