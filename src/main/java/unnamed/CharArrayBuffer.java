/*
 * Mutable holder of a char array with start, end and limit indices. length is end minus start, so
 * start 3 and end 10 give 7. toString always returns an empty string.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class CharArrayBuffer {
   public int limit;
   public int start;
   @NotNull
   public char[] chars;
   public int end;

   public final int length()
   {
      return this.end - this.start;
   }

   @Override
   @NotNull
   public final String toString()
   {
      return "";
   }
}
