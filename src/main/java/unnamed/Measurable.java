/*
 * Exposes a float width and height along with a MapPadding value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface Measurable {
   float getWidth();

   float getHeight();

   @NotNull
   MapPadding getPadding();
}
