/*
 * Creates a Behavior for a given View; the Companion exposes one shared ViewRecomposerFactory
 * instance.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewBehaviorFactory {

    @NotNull
    Behavior create(@NotNull View view);

    final class Companion {

        @NotNull
        public static final ViewRecomposerFactory INSTANCE = new ViewRecomposerFactory();
    }
}
