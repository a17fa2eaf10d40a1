/*
 * Maps a long value to a float, with a Compose Density supplied for the conversion.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;

public interface FloatConverter {
    public abstract float convert(long value, @NotNull Density density);
}
