/*
 * Builds the list of item indices to keep. Keyed entries that resolve outside the combined range
 * come first, followed by every index of one range that spans all given ranges, clipped to the
 * item count. Each keyed entry is resolved to a current position through findIndexByKey, starting
 * from its stored index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class IndexRangeUtils {

   @NotNull
   public static final List<Integer> computeIndices(@NotNull LazyItemProvider itemProvider, @NotNull KeyIndexMap keyIndexMap, @NotNull IndexRanges indexRanges) {
      // With no ranges and no keyed entries, the shared empty list is returned.
      if(!indexRanges.ranges.isNotEmpty() && keyIndexMap.entries.isEmpty()) {
         return EmptyList.INSTANCE;
      } else {
         ArrayList<Integer> indices = new ArrayList<>();
         EmptyArrayList<IndexRanges.Range> ranges = indexRanges.ranges;
         boolean hasRanges = ranges.isNotEmpty();
         int index = 0;
         IntProgression range;
         if(hasRanges) {
            IntRange.Companion.getClass();
            if(ranges.isEmpty()) {
               throw new NoSuchElementException("MutableVector is empty.");
            }

            Object[] content = ranges.content;
            // The combined range runs from the smallest start to the largest end, so gaps between
            // the given ranges are filled in; a negative smallest start is rejected.
            int minIndex = ((IndexRanges.Range)content[0]).start;
            int size = ranges.size;
            if(size > 0) {
               int position = 0;

               do {
                  int start = ((IndexRanges.Range)content[position]).start;
                  if(start < minIndex) {
                     minIndex = start;
                  }
               } while(++position < size);
            }

            if(minIndex < 0) {
               String message = "negative minIndex".toString();
               throw new IllegalArgumentException(message);
            }

            if(ranges.isEmpty()) {
               throw new NoSuchElementException("MutableVector is empty.");
            }

            Object[] endContent = ranges.content;
            int maxIndex = ((IndexRanges.Range)endContent[0]).end;
            int endSize = ranges.size;
            if(endSize > 0) {
               int position = 0;

               do {
                  int end = ((IndexRanges.Range)endContent[position]).end;
                  if(end > maxIndex) {
                     maxIndex = end;
                  }
               } while(++position < endSize);
            }

            // The end is clipped to the last item index. Example: ranges 3..5 and 8..10 with 9
            // items give 3..8; if the clipped end falls below the start, the range is empty and
            // adds nothing.
            int maxAllowed = Math.min(maxIndex, itemProvider.getItemCount() - 1);
            range = new IntRange(minIndex, maxAllowed, 1);
         } else {
            IntRange.Companion.getClass();
            // Without ranges the empty range is used, so only the keyed indices are returned.
            range = IntRange.EMPTY;
         }

         int entryCount = keyIndexMap.entries.size();

         for(; index < entryCount; ++index) {
            KeyIndexMap.Entry entry = (KeyIndexMap.Entry)keyIndexMap.get(index);
            Object key = entry.getKey();
            int itemIndex = StreamUtil.findIndexByKey(entry.getIndex(), itemProvider, key);
            int first = range.first;
            // A keyed index is kept only if it lies outside the range and is a valid item index,
            // so keyed and range indices never overlap; duplicates among keyed entries are kept.
            if((itemIndex > range.last || first > itemIndex) && itemIndex >= 0 && itemIndex < itemProvider.getItemCount()) {
               indices.add(Integer.valueOf(itemIndex));
            }
         }

         // Range indices are appended in ascending order after the keyed ones: continuing the
         // example, a key resolving to 1 yields 1, 3, 4, 5, 6, 7, 8.
         int current = range.first;
         int last = range.last;
         if(current <= last) {
            while(true) {
               indices.add(Integer.valueOf(current));
               if(current == last) {
                  return indices;
               }

               ++current;
            }
         }

         return indices;
      }
   }
}
