/*
 * A singleton of fixed measurements. All values are set once in the static initializer, and the
 * Measurable getters return them.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DefaultSpacing implements Measurable {
   @NotNull
   public static final DefaultSpacing INSTANCE = new DefaultSpacing();
   @NotNull
   public static final MapPadding contentPadding;
   public static final float minHeight;
   public static final float iconSize;

   static {
      float horizontal = (float)16;
      float vertical = (float)8;
      // Passed as 16, 8, 16, 8: the horizontal and vertical values alternate.
      contentPadding = new MapPadding(horizontal, vertical, horizontal, vertical);
      minHeight = 40;
      // iconSize copies minHeight, so getHeight and getWidth both return 40 even though they read
      // different fields.
      iconSize = minHeight;
   }

   @Override
   @NotNull
   public final MapPadding getPadding() {
      return contentPadding;
   }

   @Override
   public final float getHeight() {
      return iconSize;
   }

   @Override
   public final float getWidth() {
      return minHeight;
   }
}
