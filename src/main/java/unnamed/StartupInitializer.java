package unnamed;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

/**
 * initialize gets a non-null Context; getConfig is annotated to return non-null.
 */
public interface StartupInitializer
{
    void initialize(@NotNull final Context p0);

    @NotNull
    StartupConfig getConfig();
}
