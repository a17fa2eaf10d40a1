/*
 * Single-method hook given a View and a texture transform float array.
 */
package unnamed;

import android.view.View;

import org.jetbrains.annotations.NotNull;

public interface ViewMatrixTransform {
    void transform(@NotNull View view, @NotNull float[] textureTransform);
}
