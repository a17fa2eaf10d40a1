/*
 * Immutable pair of packed text-unit values for first-line and rest-line indentation, compared and
 * printed through TextUnit helpers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Indentation of the first line and of the remaining lines of a paragraph.
 */
public final class TextIndent {
   /**
    * Mask 3 has bit 2 set, so DEFAULT gets packInt(0) for both lines and its 0L argument is not
    * used.
    */
   @NotNull
   public static final TextIndent DEFAULT = new TextIndent(0L, 3);

   public final long firstLine;
   public final long restLine;

   public TextIndent(long firstLine, long restLine) {
      this.firstLine = firstLine;
      this.restLine = restLine;
   }

   /**
    * firstLine is always packInt(0). restLine keeps the argument only when mask bit 2 is clear;
    * e.g. mask 0 keeps it, while mask 2 or 3 replaces it with packInt(0).
    */
   public TextIndent(long restLine, int mask) {
      this(
              ValueUtils.packInt(0),
              (mask & 2) != 0 ? ValueUtils.packInt(0) : restLine);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof TextIndent)) {
         return false;
      }

      other = (TextIndent) other;
      if (!TextUnit.areEqual(firstLine, ((TextIndent) other).firstLine)) {
         return false;
      }
      if (!TextUnit.areEqual(restLine, ((TextIndent) other).restLine)) {
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      TextUnitType[] unitTypes = TextUnit.UNIT_TYPES;
      // Combines the two hashes in the usual way as 31 * hash(firstLine) + hash(restLine).
      int result = Long.hashCode(firstLine);
      result = result * 31;
      return Long.hashCode(restLine) + result;
   }

   @NotNull
   @Override
   public final String toString() {
      return "TextIndent(firstLine="
              + TextUnit.toDebugString(firstLine)
              + ", restLine="
              + TextUnit.toDebugString(restLine)
              + ")";
   }
}
