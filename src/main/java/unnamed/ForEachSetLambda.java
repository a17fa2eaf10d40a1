/*
 * No-argument lambda that runs an action on each element of a scatter set. It walks the metadata
 * words group by group and, for every slot the metadata marks as occupied, reads the element at
 * the same index.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.collection.MutableScatterSet;
import androidx.collection.ScatterSet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForEachSetLambda extends Lambda implements Function0 {
   public final MutableScatterSet<Object> set;
   public final SetAction action;

  public ForEachSetLambda(final MutableScatterSet<Object> set, final SetAction action) {
    super(0);
    this.set = set;
    this.action = action;
  }

   @Override
   public final Object invoke() {
      ScatterSet base = this.set;
      Object[] elements = base.elements;
      long[] metadata = base.metadata;
      // The final metadata word is never scanned; with fewer than two words nothing is visited.
      int lastGroup = metadata.length - 2;
      if (lastGroup >= 0) {
         int group = 0;
         while (true) {
            long slots = metadata[group];
            // Each metadata byte below 0x80 marks an occupied slot in this group of eight.
            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
               // Works out to 8 for every group before the last and 7 for the last one, which then
               // ends the loop.
               int slotCount = 8 - (~(group - lastGroup) >>> 31);
               for (int slot = 0; slot < slotCount; slot++) {
                  if ((0xffL & slots) < 128L) {
                     // Slot index is group times eight plus the slot.
                     Object element = elements[(group << 3) + slot];
                     this.action.accept(element);
                  }
                  // Moves the next slot's byte into the low position.
                  slots >>= 8;
               }
               if (slotCount != 8) {
                  break;
               }
            }
            if (group == lastGroup) {
               break;
            }
            group++;
         }
      }
      return Unit.INSTANCE;
   }
}
