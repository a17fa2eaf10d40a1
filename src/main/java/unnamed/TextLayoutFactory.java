/*
 * Builds a non-null StaticLayout from a TextLayoutParams.
 */
package unnamed;

import android.text.StaticLayout;

import org.jetbrains.annotations.NotNull;

public interface TextLayoutFactory {
    @NotNull
    StaticLayout create(@NotNull TextLayoutParams params);
}
