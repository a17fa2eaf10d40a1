/*
 * Default methods that validate a width and height, then wrap them with alignment lines and a
 * placement block into a SurfaceMeasureResult. Every overload ends in createSurface.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.layout.MeasureResult;

public interface SurfaceFactory extends MeasureScope2 {

  static MeasureResult createSurfaceDefault(SurfaceFactory factory, int width, int height, Function1 placementBlock) {
    return factory.createSurfaceWithOptions(width, height, MapDefaults.emptyMap(), placementBlock);
  }

  @NotNull
  default MeasureResult createSurface(int width, int height, @NotNull Map alignmentLines, @NotNull Function1 placementBlock) {
    // Masking the top byte requires both values to fit in 24 bits, 0 to 16777215. Negatives fail
    // too, since their sign bit lies in that byte, and 16777216 is rejected.
    if((width & 0xFF000000) == 0 && (height & 0xFF000000) == 0) {
      return new SurfaceMeasureResult(width, height, alignmentLines, this, placementBlock);
    }
    AndroidFontResolver.throwIllegalState("Size(" + width + " x " + height + ") is out of range. Each dimension must be between 0 and 16777215.");
    throw null;
  }

  @NotNull
  default MeasureResult createSurfaceWithOptions(int width, int height, @NotNull Map<AlignmentKey, Integer> alignmentLines, @NotNull Function1<? super LayoutPlaceable.PlacingScope, Unit> placementBlock) {
    // Overriding createSurface therefore also changes this method and createSurfaceDefault.
    return this.createSurface(width, height, alignmentLines, placementBlock);
  }
}
