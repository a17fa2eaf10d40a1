/*
 * Open-addressing map from long keys to values that keeps one control byte per slot, packed eight
 * to a long, and scans eight slots per probe step. put and rehash mix a key the same way: the
 * mixed hash shifted right by 7 picks the probe start and its low 7 bits become a full slot's
 * control byte, so full slots always hold a byte below 0x80. allocateStorage resets the arrays and
 * growth budget, rehash calls it before reinserting, and findEmptySlot serves both writers.
 */
package unnamed;

public final class LongKeyHashMap<V> extends LongMapBase<V> {

    /**
     * Free slots left before put must rehash; allocateStorage sets it to growthLimit(mask) minus
     * size, and put lowers it only when filling a slot whose byte was 0x80.
     */
    public int growthLeft;

    public final void put(long key, GrowableList value) {
        // rehash repeats this exact mixing, so moved keys stay on the probe path that put
        // searches.
        int hash = Long.hashCode(key) * -862048943;
        int mixed = hash ^ (hash << 16);
        int probeStart = mixed >>> 7;
        int h2 = mixed & 0x7f;
        int capacity = mask;
        int index = probeStart & capacity;
        int stride = 0;
        while (true) {
            long[] control = controlBytes;
            int ctrlWordIdx = index >> 3;
            int ctrlShift = (index & 7) << 3;
            long word = control[ctrlWordIdx] >>> ctrlShift;
            // Reads the eight control bytes starting at index, taking the upper ones from the next
            // word; when ctrlShift is 0, Java reduces the shift count 64 to 0, so the zero mask
            // from (-0 >> 63) discards that word, while any other shift gives an all-ones mask.
            long group = ((control[ctrlWordIdx + 1] << (64 - ctrlShift)) & ((-(long) ctrlShift) >> 63)) | word;
            long h2Bits = h2;
            long diff = group ^ (h2Bits * 0x0101010101010101L);
            // diff has a zero byte wherever a control byte equals h2, and this bit trick sets the
            // high bit of such bytes; a byte just above a true match can also be flagged, so every
            // hit is only a candidate.
            long matches = (~diff) & (diff - 0x0101010101010101L) & 0x8080808080808080L;
            while (true) {
                int slot;
                if (matches != 0) {
                    // Takes the lowest flagged byte: trailing zeros divided by 8 give its offset 0
                    // to 7 from index, wrapped by the mask; a key mismatch clears that bit and
                    // tries the next candidate.
                    slot = ((Long.numberOfTrailingZeros(matches) >> 3) + index) & capacity;
                    if (keys[slot] != key) {
                        matches &= matches - 1;
                        continue;
                    }
                } else {
                    // no empty slot in this group: keep probing
                    if (((~group << 6) & group & 0x8080808080808080L) == 0) {
                        // The step grows by 8 each round, so group starts advance by 8, 16, 24 and
                        // so on from the first.
                        stride += 8;
                        index = (index + stride) & capacity;
                        break;
                    }
                    // Restarts from probeStart and takes the first slot on the probe path whose
                    // byte is 0x80 or 254, which may lie in an earlier group than the one that
                    // ended the search.
                    slot = findEmptySlot(probeStart);
                    // Resizes only when no growth is left and the chosen slot is not a 254 byte,
                    // because reusing a 254 slot costs no growth; after rehash the slot is looked
                    // up again in the new arrays.
                    if (growthLeft == 0 && ((controlBytes[slot >> 3] >> ((slot & 7) << 3)) & 0xffL) != 254) {
                        int currentCapacity = mask;
                        if (currentCapacity > 8) {
                            long adjustedSize;
                            adjustedSize = (size * 32L);
                            UnsignedLongs.Companion companion = UnsignedLongs.Companion;
                            long targetCapacity;
                            targetCapacity = (currentCapacity * 25L);
                            if (java.lang.Long.compareUnsigned(adjustedSize, targetCapacity) <= 0) {
                                rehash(HashMath.nextCapacity(mask));
                                slot = findEmptySlot(probeStart);
                            } else {
                                rehash(HashMath.nextCapacity(mask));
                                slot = findEmptySlot(probeStart);
                            }
                        } else {
                            rehash(HashMath.nextCapacity(mask));
                            slot = findEmptySlot(probeStart);
                        }
                    }
                    size++;
                    int growth = growthLeft;
                    long[] ctrl = controlBytes;
                    int szWordIdx = slot >> 3;
                    long szWord = ctrl[szWordIdx];
                    int szShift = (slot & 7) << 3;
                    // Only filling a 0x80 byte costs growth: growthLeft 3 becomes 2 for a 0x80
                    // slot and stays 3 for a 254 slot.
                    growthLeft = growth - (((szWord >> szShift) & 0xff) == 0x80 ? 1 : 0);
                    ctrl[szWordIdx] = (szWord & ~(0xffL << szShift)) | ((long) h2 << szShift);
                    int currentMask = mask;
                    // Slots 0 to 6 are cloned past the end so group reads near the end see them:
                    // with mask 15, slot 2 maps to ((2 - 7) & 15) + 7 = 18, while slot 10 maps to
                    // 3 + 7 = 10 and just rewrites its own byte.
                    int mirrorSlot = ((slot - 7) & currentMask) + (currentMask & 7);
                    int mirrorWordIdx = mirrorSlot >> 3;
                    int mirrorShift = (mirrorSlot & 7) << 3;
                    ctrl[mirrorWordIdx] = (ctrl[mirrorWordIdx] & ~(0xffL << mirrorShift)) | ((long) h2 << mirrorShift);
                }
                // Reached both for a key already present, which keeps its slot and only gets the
                // new value, and for a newly claimed slot.
                keys[slot] = key;
                values[slot] = value;
                return;
            }
        }
    }


    /**
     * Moves every full slot into freshly allocated arrays; allocateStorage has already set
     * growthLeft from the unchanged size, so this loop does not touch it.
     */
    public final void rehash(int newCapacity) {
        long[] oldCtrl = controlBytes;
        long[] oldKeys = keys;
        Object[] oldValues = values;
        int oldCap = mask;
        allocateStorage(newCapacity);
        long[] newKeys = keys;
        Object[] newValues = values;
        for (int i = 0; i < oldCap; i++) {
            long ctrl = oldCtrl[i >> 3] >> ((i & 7) << 3);
            // Bytes below 0x80 are full slots; 0x80, 254 and 0xff slots are skipped.
            if ((ctrl & 0xff) < 0x80) {
                long key = oldKeys[i];
                int hash = Long.hashCode(key) * -862048943;
                int mixed = hash ^ (hash << 16);
                // No key comparison is needed because each key occurs once in the old table, so
                // the first free slot is final.
                int insertSlot = findEmptySlot(mixed >>> 7);
                int h2 = mixed & 0x7f;
                long[] ctrl2 = controlBytes;
                int wordIdx = insertSlot >> 3;
                int shift = (insertSlot & 7) << 3;
                ctrl2[wordIdx] = (ctrl2[wordIdx] & ~(0xffL << shift)) | ((long) h2 << shift);
                int currentMask = mask;
                int mirrorSlot = ((insertSlot - 7) & currentMask) + (currentMask & 7);
                int mirrorWord = mirrorSlot >> 3;
                int mirrorShift = (mirrorSlot & 7) << 3;
                ctrl2[mirrorWord] = (ctrl2[mirrorWord] & ~(0xffL << mirrorShift)) | ((long) h2 << mirrorShift);
                newKeys[insertSlot] = key;
                newValues[insertSlot] = oldValues[i];
            }
        }
    }

    public final void allocateStorage(int requestedCapacity) {
        int cap;
        if (requestedCapacity > 0) {
            // Any positive request yields at least 7 slots.
            int adjusted = Math.max(7, HashMath.roundUpCapacity(requestedCapacity));
            cap = adjusted;
        } else {
            cap = 0;
        }
        mask = cap;
        long[] ctrl;
        if (cap == 0) {
            // A zero capacity shares EMPTY_GROUP instead of allocating a new array.
            ctrl = HashMath.EMPTY_GROUP;
        } else {
            // Room for the slots, a sentinel byte and the cloned bytes in whole words: cap 15
            // gives (30 & ~7) >> 3 = 3 words, 24 bytes, with the last word past the final slot's
            // word serving the two-word group reads.
            ctrl = new long[((cap + 15) & ~7) >> 3];
            ArrayUtils.fillWithEmpty(ctrl);
        }
        controlBytes = ctrl;
        int wordIdx = cap >> 3;
        long word = ctrl[wordIdx];
        long sentinelMask = 0xffL << ((cap & 7) << 3);
        // Writes 0xff at index cap; that byte never equals an h2 and fails the free-slot test, so
        // probing that wraps onto index cap never selects it.
        ctrl[wordIdx] = (word & ~sentinelMask) | sentinelMask;
        growthLeft = HashMath.growthLimit(mask) - size;
        keys = new long[cap];
        values = new Object[cap];
    }

    public final int findEmptySlot(int hash) {
        int capacity = mask;
        int index = hash & capacity;
        int step = 0;
        while (true) {
            long[] control = controlBytes;
            int ctrlWordIdx = index >> 3;
            int ctrlShift = (index & 7) << 3;
            long group = (control[ctrlWordIdx] >>> ctrlShift)
                    | ((control[ctrlWordIdx + 1] << (64 - ctrlShift)) & ((-(long) ctrlShift) >> 63));
            // Flags bytes with the high bit set and the lowest bit clear, so 0x80 and 254 count as
            // usable while full bytes and the 0xff sentinel do not.
            long empty = group & (~group << 7) & 0x8080808080808080L;
            if (empty != 0) {
                // Trailing zeros divided by 8 give the byte offset within the group, and the mask
                // wraps the result back into range.
                int pos = index + (Long.numberOfTrailingZeros(empty) >> 3);
                return pos & capacity;
            }
            step += 8;
            index = (index + step) & capacity;
        }
    }
}
