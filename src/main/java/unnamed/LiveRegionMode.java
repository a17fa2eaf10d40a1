/*
 * Inline wrapper around an int mode. Equality and hashing use only that value, and toString names
 * 0 Polite, 1 Assertive and any other value Unknown.
 */
package unnamed;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
public final class LiveRegionMode {
   public final int value;

   /**
    * The only constructor sets the value to 0, so every instance built here prints as Polite.
    */
   public LiveRegionMode() {
      this.value = 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean isMode = other instanceof LiveRegionMode;
      boolean result = false;
      if (isMode) {
         int otherValue = ((LiveRegionMode) other).value;
         if (this.value == otherValue) {
            result = true;
         }
      }
      return result;
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   @NotNull
   public final String toString() {
      int mode = this.value;
      return mode == 0 ? "Polite" : (mode == 1 ? "Assertive" : "Unknown");
   }
}
