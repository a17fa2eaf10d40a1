/*
 * Open-addressing set of long keys that keeps one control byte per slot, eight to a long, in
 * metadata beside a parallel slots array. allocate sizes both arrays and marks a sentinel byte.
 * findSlot scans eight control bytes at a time for a usable slot. rehash moves each full old slot
 * into fresh arrays, storing the key's low seven hash bits as its control byte.
 */
package unnamed;

public final class LongHashTable extends LongHashSet {
   public int growthLeft;

   public LongHashTable(int capacity) {
      // Zero is accepted; only negative capacities are rejected.
      if (capacity < 0) {
         throw new IllegalArgumentException("Capacity must be a positive value.".toString());
      } else {
         this.allocate(HashMath.capacityFor(capacity));
      }
   }

   public final void allocate(int capacity) {
      int mask;
      if (capacity > 0) {
         // mask is at least 7, and slots gets mask entries.
         mask = Math.max(7, HashMath.roundUpPow2(capacity));
      } else {
         mask = 0;
      }

      this.mask = mask;
      label33: {
         long[] controls;
         if (mask == 0) {
            controls = unnamed.HashMath.EMPTY_CONTROLS;
         } else {
            // Room for mask slot bytes, the sentinel and seven cloned bytes, rounded up to whole
            // longs; for example, mask 7 needs 15 bytes, so 2 longs.
            long[] newControls = new long[(mask + 15 & -8) >> 3];
            ArrayUtils.fill(newControls);
            controls = newControls;
         }

         this.metadata = (long[])controls;
         // Mark the sentinel control byte that follows the last slot
         int index = mask >> 3;
         long value = controls[index];
         // The byte at position mask, just after the last slot, is set to 0xFF.
         long mask2 = 255L << ((mask & 7) << 3);
         controls[index] = value & ~mask2 | mask2;
         this.growthLeft = HashMath.threshold(this.mask) - this.size;
         this.slots = new long[this.mask];
      }
   }

   // Probes groups of eight control bytes for the first slot that is not full
   public final int findSlot(int hash) {
      int mask = this.mask;
      int index = hash & mask;
      int step = 0;

      while (true) {
         long[] controls = this.metadata;
         int arrayIndex = index >> 3;
         int shift = (index & 7) << 3;
         long partial = controls[arrayIndex] >>> shift;
         // Joins the tail of this long with the head of the next to form eight consecutive bytes;
         // the mask term zeroes the second part when shift is 0, because a Java shift by 64 leaves
         // the value unchanged.
         long group = controls[arrayIndex + 1] << 64 - shift & -((long)shift) >> 63 | partial;
         // A byte qualifies when its high bit is set and its lowest bit is clear, so full bytes
         // (below 0x80) and the 0xFF sentinel are passed over.
         long match = group & ~group << 7 & -9187201950435737472L;
         if (match != 0L) {
            return index + (Long.numberOfTrailingZeros(match) >> 3) & mask;
         }

         step += 8;
         // The step grows by 8 each round, so probes land at offsets 8, 24, 48 and so on, wrapping
         // with mask.
         index = index + step & mask;
      }
   }

   public final void rehash(int capacity) {
      long[] oldControls = this.metadata;
      long[] oldSlots = this.slots;
      int oldMask = this.mask;
      // allocate replaces metadata, slots and mask, so the old arrays are saved first.
      this.allocate(capacity);
      long[] newSlots = this.slots;

      for(int index = 0; index < oldMask; ++index) {
         // Only full slots carry a control byte below 0x80
         if ((oldControls[index >> 3] >> ((index & 7) << 3) & 255L) < 128L) {
            long key = oldSlots[index];
            int hash = Long.hashCode(key);
            int mixed = hash * -862048943 ^ hash * -862048943 << 16;
            // The bits above the low seven pick where probing starts, and the low seven become h2,
            // always below 0x80, so the slot reads as full.
            int position = this.findSlot(mixed >>> 7);
            long h2 = mixed & 127;
            long[] controls = this.metadata;
            int arrayIndex = position >> 3;
            int shift = (position & 7) << 3;
            controls[arrayIndex] = controls[arrayIndex] & (((long)255 << shift) ^ -1) | h2 << shift;
            // Mirror the control byte into the cloned bytes after the table end
            int mask = this.mask;
            // With mask 15 and position 3, mirrorIndex is 12, and adding 7 gives byte 19, the
            // clone just past the sentinel at 15; for positions 7 and up the write lands on the
            // slot's own byte.
            int mirrorIndex = position - 7 & mask;
            arrayIndex = mirrorIndex + (mask & 7) >> 3;
            shift = ((mirrorIndex + (mask & 7) & 7) << 3);
            controls[arrayIndex] = controls[arrayIndex] & (255L << shift ^ -1L) | h2 << shift;
            newSlots[position] = key;
         }
      }

   }
}
