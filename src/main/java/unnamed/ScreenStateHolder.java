package unnamed;

import com.datadog.android.api.feature.Feature;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes a Feature node, content and state. Every argument must be non-null.
 */
public interface ScreenStateHolder {

    @NotNull
    <T extends Feature> T getNode();


    void setContent(boolean screenChanged,
                    @NotNull Function2<? super DatadogContext, ? super ItemFilter, Unit> content);


    void setState(@NotNull Object state);
}
