/*
 * Keeps two TrackerSet instances that record ComposeNodeFactory values added as primary or not.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class PairedTrackerSets {
   @NotNull
   public final TrackerSet firstList = new TrackerSet();
   @NotNull
   public final TrackerSet secondList = new TrackerSet();

   public final void add(@NotNull ComposeNodeFactory composeNodeFactory, boolean primary) {
      if (primary) {
         // A primary add goes into both sets.
         this.firstList.Code(composeNodeFactory);
         this.secondList.Code(composeNodeFactory);
      } else if (!this.firstList.V(composeNodeFactory)) {
         this.secondList.Code(composeNodeFactory);
      }
   }

   public final boolean containsItem(@NotNull ComposeNodeFactory composeNodeFactory, boolean primary) {
      boolean inFirst = this.firstList.V(composeNodeFactory);
      boolean result = inFirst;
      // For primary, only firstList is checked. Otherwise the result is true when either set's V
      // returns true.
      if (!primary) {
         if (!inFirst && !this.secondList.V(composeNodeFactory)) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   public final boolean hasAny() {
      return !this.secondList.I.isEmpty() || !this.firstList.I.isEmpty();
   }
}
