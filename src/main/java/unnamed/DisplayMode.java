/*
 * Wraps an int mode code, compares and hashes by that code, and prints it as a name.
 */
package unnamed;

import androidx.compose.runtime.Immutable;

import org.jetbrains.annotations.NotNull;

@Immutable
public final class DisplayMode {
   public final int value;

   public DisplayMode(int value) {
      this.value = value;
   }

   public static final boolean areEqual(int mode, int other) {
      return mode == other;
   }

   @NotNull
   public static String toDisplayName(int mode) {
      String name;
      if (areEqual(mode, 0)) {
         name = "None";
      } else if (areEqual(mode, 1)) {
         name = "All";
      } else if (areEqual(mode, 2)) {
         name = "Weight";
      } else if (areEqual(mode, 3)) {
         name = "Style";
      } else {
         name = "Invalid";
      }

      return name;
   }

   @Override
   public final boolean equals(Object other) {
      // Only another DisplayMode with the same code is equal; a raw Integer with the same value is
      // not.
      if (!(other instanceof DisplayMode)) {
         return false;
      } else {
         return this.value == ((DisplayMode)other).value;
      }
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }

   @Override
   @NotNull
   public final String toString() {
      return toDisplayName(this.value);
   }
}
