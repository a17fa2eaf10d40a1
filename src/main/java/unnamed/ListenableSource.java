/*
 * Contract for a source that has a key and accepts a program listener.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ListenableSource {
    @NotNull
    String getKey();

    void setListener(@NotNull BindableProgram listener);
}
