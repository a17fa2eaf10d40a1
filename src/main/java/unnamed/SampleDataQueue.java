/*
 * Buffers sample bytes in a singly linked chain of fixed-size nodes, each covering the absolute
 * byte range [startPosition, endPosition) and backed by an Allocation from a DefaultAllocator.
 * prepareWritable attaches memory to the write node on demand and appends the next empty node. The
 * static copy helpers walk the chain from any node to read bytes at absolute positions.
 * discardDownstreamTo and recycle push allocations back into the allocator's pool. All pool
 * changes run inside synchronized(allocator) and end with notifyAll.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.exoplayer.upstream.Allocation;
import androidx.media3.exoplayer.upstream.DefaultAllocator;
import androidx.media3.common.util.Assertions;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class SampleDataQueue {
    /**
     * Size in bytes of every node, taken from the allocator. Each node's range spans exactly this
     * many positions.
     */
    public final int allocationLength;
    public final DefaultAllocator allocator;
    /**
     * The read, last-read and write pointers start on one shared node at position 0. Reading never
     * runs past the write side.
     */
    public AllocationNode lastReadAllocationNode;
    public AllocationNode readAllocationNode;
    /**
     * Scratch buffer for header bytes. It starts at 32 bytes, and prepareBytes makes room as
     * needed, for example 6 bytes per subsample.
     */
    public final ParsableByteArray scratch;
    public AllocationNode writeAllocationNode;
    /**
     * Absolute position of the next byte to write. prepareWritable measures the space left in the
     * write node against it.
     */
    public long writePosition;

    public static final class AllocationNode {
        public Allocation allocation;
        public AllocationNode next;
        public long endPosition;
        public long startPosition;

        public AllocationNode(long startPosition, int allocationLength) {
            Assertions.checkState(this.allocation == null);
            this.startPosition = startPosition;
            // For example, a node starting at 65536 with length 65536 ends at 131072. Positions
            // 65536..131071 belong to it.
            this.endPosition = startPosition + ((long) allocationLength);
        }
    }

    public SampleDataQueue(DefaultAllocator allocator) {
        this.allocator = allocator;
        this.allocationLength = allocator.individualAllocationSize;
        this.scratch = new ParsableByteArray(32);
        AllocationNode firstNode = new AllocationNode(0, this.allocationLength);
        this.lastReadAllocationNode = firstNode;
        this.readAllocationNode = firstNode;
        this.writeAllocationNode = firstNode;
    }

    public final void discardDownstreamTo(long absolutePosition) {
        AllocationNode allocationNode;
        // -1 means there is nothing to discard.
        if (absolutePosition == -1) {
            return;
        }
        while (true) {
            allocationNode = this.readAllocationNode;
            // Nodes are released while the target position is at or past their end. With 100-byte
            // nodes and position 250, [0,100) and [100,200) are freed and reading stops on
            // [200,300).
            if (absolutePosition < allocationNode.endPosition) {
                break;
            }
            // Hand the node's allocation back to the allocator's pool.
            DefaultAllocator allocator = this.allocator;
            Allocation allocation = allocationNode.allocation;
            synchronized (allocator) {
                // The allocation goes on top of the pool stack, and allocatedCount drops.
                // notifyAll wakes any thread waiting on the allocator's monitor for free memory.
                allocator.availableAllocations[allocator.availableCount++] = allocation;
                allocator.allocatedCount--;
                allocator.notifyAll();
            }
            AllocationNode allocationNode2 = this.readAllocationNode;
            // The freed node drops its allocation and link, so it no longer holds pooled memory or
            // the rest of the chain.
            allocationNode2.allocation = null;
            AllocationNode next = allocationNode2.next;
            allocationNode2.next = null;
            this.readAllocationNode = next;
        }
        // The last-read pointer only moves forward. It is left alone if it already points at or
        // beyond the new read node.
        if (this.lastReadAllocationNode.startPosition < allocationNode.startPosition) {
            this.lastReadAllocationNode = allocationNode;
        }
    }

    public final void recycle(AllocationNode fromNode) {
        // A node without an allocation never received memory, so there is nothing to return.
        if (fromNode.allocation != null) {
            DefaultAllocator allocator = this.allocator;
            synchronized (allocator) {
                AllocationNode node = fromNode;
                // Release every node in the chain that still holds an allocation.
                while (node != null) {
                    Allocation[] allocations = allocator.availableAllocations;
                    int i = allocator.availableCount;
                    allocator.availableCount = i + 1;
                    Allocation allocation = node.allocation;
                    allocation.getClass();
                    allocations[i] = allocation;
                    allocator.allocatedCount--;
                    node = node.next;
                    // The walk stops at the chain's end or at the first node that never got an
                    // allocation. That node and everything after it were never taken from the
                    // pool.
                    if (node == null || node.allocation == null) {
                        node = null;
                    }
                }
                // A single notifyAll after the whole run lets waiters see all the returned
                // allocations together.
                allocator.notifyAll();
            }
            // Only fromNode is detached from the chain here.
            fromNode.allocation = null;
            fromNode.next = null;
        }
    }

    public final int prepareWritable(int length) {
        AllocationNode allocationNode = this.writeAllocationNode;
        // Memory is attached lazily, the first time a write reaches this node.
        if (allocationNode.allocation == null) {
            // Reuse a pooled allocation if one is free, else create a new one.
            DefaultAllocator allocator = this.allocator;
            Allocation allocation;
            synchronized (allocator) {
                allocator.allocatedCount++;
                int i = allocator.availableCount;
                // A pooled allocation is reused when one is free, and its vacated stack slot is
                // nulled so the pool does not keep a second reference to it.
                if (i > 0) {
                    Allocation[] allocations = allocator.availableAllocations;
                    int i2 = i - 1;
                    allocator.availableCount = i2;
                    allocation = allocations[i2];
                    allocation.getClass();
                    allocator.availableAllocations[allocator.availableCount] = null;
                } else {
                    // A fresh allocation has offset 0 and a full individualAllocationSize byte
                    // array.
                    allocation = new Allocation(new byte[allocator.individualAllocationSize], 0);
                    Allocation[] allocations2 = allocator.availableAllocations;
                    int i3 = allocator.allocatedCount;
                    // The pool array doubles once allocatedCount exceeds its length, so all
                    // outstanding allocations can later be pushed back without overflowing.
                    if (i3 > allocations2.length) {
                        allocator.availableAllocations = Arrays.copyOf(allocations2, allocations2.length * 2);
                    }
                }
            }
            // The appended node starts exactly where the write node ends, so the absolute ranges
            // stay contiguous.
            AllocationNode newNode = new AllocationNode(this.writeAllocationNode.endPosition, this.allocationLength);
            allocationNode.allocation = allocation;
            allocationNode.next = newNode;
        }
        // Returns how much of the requested length fits in the current node. For a node [0,65536)
        // with writePosition 65000, a request of 1000 yields 536.
        return Math.min(length, (int) (this.writeAllocationNode.endPosition - this.writePosition));
    }

    /**
     * Copies length bytes starting at an absolute position into the ByteBuffer, advancing its
     * position, and returns the node where copying stopped. The caller can pass that node back to
     * resume without scanning from the head. The range must already be written.
     */
    public static AllocationNode copyToBuffer(AllocationNode allocationNode, long absolutePosition, java.nio.ByteBuffer target, int length) {
        // Skips nodes that end at or before the position. Starting from an earlier node is
        // allowed.
        while (absolutePosition >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        while (length > 0) {
            int remainingInNode = (int) (allocationNode.endPosition - absolutePosition);
            int copyLength = Math.min(length, remainingInNode);
            Allocation allocation = allocationNode.allocation;
            // The source index is the offset within the node plus the allocation's own offset into
            // its byte array.
            target.put(allocation.data, (int) (absolutePosition - allocationNode.startPosition) + allocation.offset, copyLength);
            length -= copyLength;
            absolutePosition += (long) copyLength;
            // Landing exactly on a node's end moves on to the next node, so the returned node
            // always contains the next unread position.
            if (absolutePosition == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }

    /**
     * Prepares a DecoderInputBuffer from the bytes at bufferExtrasHolder.offset. For an encrypted
     * sample it first parses the encryption header into cryptoInfo and moves the offset and size
     * past it. For a sample with supplemental data it splits the main data from the supplemental
     * bytes. Otherwise it copies the whole sample into buffer.data. It returns the node reached.
     */
    public static AllocationNode readEncryptionData(AllocationNode allocationNode, DecoderInputBuffer buffer, SampleQueue.SampleExtrasHolder bufferExtrasHolder, ParsableByteArray scratch) {
        AllocationNode allocationNode2;
        // Flag 1073741824 marks an encrypted sample.
        if (buffer.getFlag(1073741824)) {
            long absolutePosition = bufferExtrasHolder.offset;
            scratch.prepareBytes(1);
            AllocationNode allocationNode3 = copyFromAllocations(allocationNode, absolutePosition, scratch.data, 1);
            long absolutePosition2 = absolutePosition + 1;
            byte signalByte = scratch.data[0];
            // The signal byte's top bit selects subsample encryption, and its low 7 bits give the
            // IV length. For example, 136 means subsample encryption with an 8-byte IV.
            boolean subsampleEncryption = (signalByte & 128) != 0;
            int ivSize = signalByte & Byte.MAX_VALUE;
            CryptoInfoWrapper cryptoInfo = buffer.cryptoInfo;
            byte[] iv = cryptoInfo.iv;
            // The IV is zero-filled before reuse, so an IV shorter than 16 bytes leaves zeros
            // after it instead of stale bytes.
            if (iv == null) {
                cryptoInfo.iv = new byte[16];
            } else {
                Arrays.fill(iv, (byte) 0);
            }
            AllocationNode allocationNode4 = copyFromAllocations(allocationNode3, absolutePosition2, cryptoInfo.iv, ivSize);
            long absolutePosition3 = absolutePosition2 + ((long) ivSize);
            // Without subsample encryption the whole sample counts as a single subsample.
            int subsampleCount = 1;
            if (subsampleEncryption) {
                scratch.prepareBytes(2);
                allocationNode4 = copyFromAllocations(allocationNode4, absolutePosition3, scratch.data, 2);
                absolutePosition3 += 2;
                subsampleCount = scratch.readUnsignedShort();
            }
            int[] numBytesOfClearData = cryptoInfo.clearCounts;
            // The arrays are reused only if they hold at least subsampleCount entries, so a
            // smaller earlier sample never truncates this one.
            if (numBytesOfClearData == null || numBytesOfClearData.length < subsampleCount) {
                numBytesOfClearData = new int[subsampleCount];
            }
            int[] numBytesOfEncryptedData = cryptoInfo.encryptedCounts;
            if (numBytesOfEncryptedData == null || numBytesOfEncryptedData.length < subsampleCount) {
                numBytesOfEncryptedData = new int[subsampleCount];
            }
            int[] subsampleInfo = numBytesOfClearData;
            int[] subsampleInfo2 = numBytesOfEncryptedData;
            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes, a 2-byte clear count followed by a 4-byte
                // encrypted count, so 3 subsamples take 18 bytes.
                int subsampleDataLength = subsampleCount * 6;
                scratch.prepareBytes(subsampleDataLength);
                allocationNode4 = copyFromAllocations(allocationNode4, absolutePosition3, scratch.data, subsampleDataLength);
                absolutePosition3 += (long) subsampleDataLength;
                // Reading starts at byte 0 of the entries just copied into scratch.
                scratch.setPosition(0);
                for (int i = 0; i < subsampleCount; i++) {
                    subsampleInfo[i] = scratch.readUnsignedShort();
                    subsampleInfo2[i] = scratch.readInt();
                }
            } else {
                // No clear bytes, and every sample byte after the header is encrypted. With size
                // 1000 and a 9-byte header (1 signal byte plus an 8-byte IV), 991 bytes are
                // encrypted.
                subsampleInfo[0] = 0;
                subsampleInfo2[0] = bufferExtrasHolder.size - ((int) (absolutePosition3 - bufferExtrasHolder.offset));
            }
            TrackOutput.CryptoData cryptoData = bufferExtrasHolder.cryptoData;
            allocationNode2 = allocationNode4;
            byte[] frameworkKeyBytes = cryptoData.encryptionKey;
            byte[] ivBytes = cryptoInfo.iv;
            int numSubSamples = subsampleCount;
            int[] clearCounts = subsampleInfo;
            int[] encryptedCounts = subsampleInfo2;
            // The same array objects are assigned to both the wrapper and the framework
            // MediaCodec.CryptoInfo, so both describe identical subsample layouts.
            cryptoInfo.numSubSamples = numSubSamples;
            cryptoInfo.clearCounts = clearCounts;
            cryptoInfo.encryptedCounts = encryptedCounts;
            cryptoInfo.keyData = frameworkKeyBytes;
            cryptoInfo.iv = ivBytes;
            int frameworkCryptoMode = cryptoData.cryptoMode;
            cryptoInfo.mode = frameworkCryptoMode;
            int encryptedBlocks = cryptoData.encryptedBlocks;
            cryptoInfo.encryptedBlocks = encryptedBlocks;
            int clearBlocks = cryptoData.clearBlocks;
            cryptoInfo.clearBlocks = clearBlocks;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkInfo;
            frameworkCryptoInfo.numSubSamples = numSubSamples;
            frameworkCryptoInfo.numBytesOfClearData = clearCounts;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedCounts;
            frameworkCryptoInfo.key = frameworkKeyBytes;
            frameworkCryptoInfo.iv = ivBytes;
            frameworkCryptoInfo.mode = frameworkCryptoMode;
            // MediaCodec.CryptoInfo.Pattern and setPattern exist only from API 24, so older
            // devices get no block pattern.
            if (Util.SDK_INT >= 24) {
                CryptoInfoWrapper.PatternHolder patternHolder = cryptoInfo.patternHolder;
                MediaCodec.CryptoInfo.Pattern pattern = patternHolder.pattern;
                pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.frameworkInfo.setPattern(pattern);
            }
            long absolutePosition4 = bufferExtrasHolder.offset;
            int subsampleOffset = (int) (absolutePosition3 - absolutePosition4);
            // This moves the offset to just past the header and shrinks size by the header length.
            // For example, offset 5000 with a 9-byte header becomes 5009, and size 1000 becomes
            // 991.
            bufferExtrasHolder.offset = absolutePosition4 + ((long) subsampleOffset);
            bufferExtrasHolder.size -= subsampleOffset;
        } else {
            allocationNode2 = allocationNode;
        }
        // Flag 268435456 marks a sample followed by supplemental data.
        if (buffer.getFlag(268435456)) {
            // The first 4 bytes give the main sample's length. The bytes after that many payload
            // bytes are the supplemental data. For example, with size 1200 and a length of 1000, 4
            // bytes go to the header, 1000 to data and 196 to supplementalData.
            scratch.prepareBytes(4);
            AllocationNode allocationNode5 = copyFromAllocations(allocationNode2, bufferExtrasHolder.offset, scratch.data, 4);
            int sampleSize = scratch.readInt();
            bufferExtrasHolder.offset += 4;
            bufferExtrasHolder.size -= 4;
            buffer.ensureSpaceForWrite(sampleSize);
            AllocationNode allocationNode6 = copyToBuffer(allocationNode5, bufferExtrasHolder.offset, buffer.data, sampleSize);
            bufferExtrasHolder.offset += (long) sampleSize;
            bufferExtrasHolder.size -= sampleSize;
            ByteBuffer byteBuffer = buffer.supplementalData;
            // A missing or too-small supplemental buffer is replaced. Otherwise clear resets its
            // position and limit so it can be reused.
            if (byteBuffer == null || byteBuffer.capacity() < bufferExtrasHolder.size) {
                buffer.supplementalData = ByteBuffer.allocate(bufferExtrasHolder.size);
            } else {
                ((Buffer) buffer.supplementalData).clear();
            }
            allocationNode = copyToBuffer(allocationNode6, bufferExtrasHolder.offset, buffer.supplementalData, bufferExtrasHolder.size);
        } else {
            // With no supplemental data, all remaining sample bytes go into buffer.data.
            buffer.ensureSpaceForWrite(bufferExtrasHolder.size);
            allocationNode = copyToBuffer(allocationNode2, bufferExtrasHolder.offset, buffer.data, bufferExtrasHolder.size);
        }
        return allocationNode;
    }

    /**
     * Same chain walk as copyToBuffer, but fills a byte array from index 0 and returns the node
     * holding the next unread position.
     */
    public static AllocationNode copyFromAllocations(AllocationNode allocationNode, long absolutePosition, byte[] target, int length) {
        while (absolutePosition >= allocationNode.endPosition) {
            allocationNode = allocationNode.next;
        }
        int remaining = length;
        while (remaining > 0) {
            int copyLength = Math.min(remaining, (int) (allocationNode.endPosition - absolutePosition));
            Allocation allocation = allocationNode.allocation;
            // length - remaining is the next free index in target. With length 10 and a first
            // chunk of 4, the second chunk lands at index 4.
            System.arraycopy(allocation.data, (int) (absolutePosition - allocationNode.startPosition) + allocation.offset, target, length - remaining, copyLength);
            remaining -= copyLength;
            absolutePosition += (long) copyLength;
            if (absolutePosition == allocationNode.endPosition) {
                allocationNode = allocationNode.next;
            }
        }
        return allocationNode;
    }
}
