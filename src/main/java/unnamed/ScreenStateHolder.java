package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Exposes an El0 node, content and state. Every argument must be non-null.
 */
public interface ScreenStateHolder {

    @NotNull
    <T extends El0> T getNode();


    void setContent(boolean screenChanged,
                    @NotNull Function2<? super jU, ? super gg0, Unit> content);


    void setState(@NotNull Object state);
}
