/*
 * Holds four dp edge values for layout measurement, and each SizeMeasurer method rounds one stored
 * edge to whole pixels with the given density. Equality compares all four edges through
 * Dp.areEqual, and toString prints each edge through Dp.toStringImpl.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class Insets2 implements SizeMeasurer {
  public final float left;
  public final float top;
  public final float right;
  public final float bottom;

  public Insets2(float left, float top, float right, float bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public final int getMinHeight(@NotNull Density density) {
    // roundToPx scales dp by the density and rounds, so at density 2 a top of 8 dp gives 16 px.
    return density.roundToPx(this.top);
  }

  @Override
  public final int getMaxWidth(@NotNull Density density) {
    return density.roundToPx(this.bottom);
  }

  @Override
  public final int measureWidth(@NotNull Density density, @NotNull LayoutDirection layoutDirection) {
    // Layout direction does not affect which edge is used; right is returned for both
    // left-to-right and right-to-left layouts.
    return density.roundToPx(this.right);
  }

  @Override
  public final int measureHeight(@NotNull Density density, @NotNull LayoutDirection layoutDirection) {
    return density.roundToPx(this.left);
  }

  @Override
  public final boolean equals(Object other) {
    boolean equal = true;
    // The same instance returns true at once; otherwise the edges are compared in the order left,
    // top, right, bottom, and the first mismatch returns false.
    if (this == other) {
      return equal;
    } else if (!(other instanceof Insets2)) {
      return false;
    } else {
      Insets2 insets = (Insets2) other;
      if (!Dp.areEqual(this.left, insets.left)) {
        return false;
      } else if (!Dp.areEqual(this.top, insets.top)) {
        return false;
      } else if (!Dp.areEqual(this.right, insets.right)) {
        return false;
      } else {
        return Dp.areEqual(this.bottom, insets.bottom) ? equal : false;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The hash starts from left's hash times 31, folds in top and right with HashUtils.mix, and
    // adds bottom's hash last.
    int hash = Float.hashCode(this.left) * 31;
    hash = HashUtils.mix(this.top, hash, 31);
    hash = HashUtils.mix(this.right, hash, 31);
    return Float.hashCode(this.bottom) + hash;
  }

  @Override
  @NotNull
  public final String toString() {
    return "Insets(left=" + Dp.toStringImpl(this.left) + ", top=" + Dp.toStringImpl(this.top) + ", right=" + Dp.toStringImpl(this.right) + ", bottom=" + Dp.toStringImpl(this.bottom) + ")";
  }
}
