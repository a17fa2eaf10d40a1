/*
 * Immutable wrapper around an int code with value-based equality and a readable name for each
 * known code.
 */
package unnamed;

import androidx.compose.runtime.Immutable;
import org.jetbrains.annotations.NotNull;

@Immutable
public final class EmojiSupportMatch {
   public final int value;

   public EmojiSupportMatch(int value) {
      this.value = value;
   }

   /**
    * Maps 0, 1 and 2 to their named constants; any other value, such as 7, renders as
    * "Invalid(value=7)" rather than throwing.
    */
   @NotNull
   public static String toString(int value) {
      String result;
      if (value == 0) {
         result = "EmojiSupportMatch.Default";
      } else if (value == 1) {
         result = "EmojiSupportMatch.None";
      } else if (value == 2) {
         result = "EmojiSupportMatch.All";
      } else {
         result = "Invalid(value=" + value + ')';
      }

      return result;
   }

   @Override
   public final boolean equals(Object other) {
      // Equal only to another EmojiSupportMatch with the same code; hashCode is derived from the
      // same int, which keeps equals and hashCode consistent.
      return other instanceof EmojiSupportMatch && this.value == ((EmojiSupportMatch) other).value;
   }

   @Override
   @NotNull
   public final String toString() {
      return toString(this.value);
   }

   @Override
   public final int hashCode() {
      return Integer.hashCode(this.value);
   }
}
