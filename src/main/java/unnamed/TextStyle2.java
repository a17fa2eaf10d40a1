/*
 * Immutable text style: a color int, a shadow color, radius and offsets, and an optional typeface.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;

public final class TextStyle2 {
   public final int color;
   public final int shadowColor;
   public final int shadowRadius;
   public final int shadowDx;
   public final int shadowDy;
   public final Typeface typeface;

   /**
    * Default style: black shadow with zero radius and x offset, y offset -1 and no typeface.
    */
   public static final TextStyle2 DEFAULT = new TextStyle2(-1, Color.BLACK, 0, 0, -1, null);

   public TextStyle2(int color, int shadowColor, int shadowRadius, int shadowDx, int shadowDy, Typeface typeface) {
      this.color = color;
      this.shadowColor = shadowColor;
      this.shadowRadius = shadowRadius;
      this.shadowDx = shadowDx;
      this.shadowDy = shadowDy;
      this.typeface = typeface;
   }
}
