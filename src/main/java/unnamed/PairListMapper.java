/*
 * Turns a row index into a list of pairs, one for each span in that row. Each pair joins an item
 * index with the constraints measured for that span. Item indexes count up from the row's start
 * index, and the offset given to the measurer is the running total of the earlier spans in the
 * row.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

public final class PairListMapper extends Lambda implements Function1 {
   public final SpanLayout layout;
   public final SpanMeasurer offsetCalculator;

   public PairListMapper(SpanLayout layout, SpanMeasurer offsetCalculator) {
      super(1);
      this.layout = layout;
      this.offsetCalculator = offsetCalculator;
   }

   @Override
   public final Object invoke(Object rowArg) {
      int rowIndex = ((Number)rowArg).intValue();
      SpanLayout.Row row = this.layout.getRow(rowIndex);
      List<GridItemSpan> spans = row.spans;
      ArrayList result = new ArrayList<>(spans.size());
      int size = spans.size();
      int itemIndex = row.startIndex;
      int offset = 0;

      // Example: spans 1, 2, 1 with start index 6 give pairs for items 6, 7 and 8, measured at
      // offsets 0, 1 and 3.
      for (int i = 0; i < size; i++) {
         // Only the low 32 bits of packedValue are used as the span width.
         int span = (int)spans.get(i).packedValue;
         Integer key = itemIndex;
         long measured = this.offsetCalculator.measure(offset, span);
         ConstraintsUtils value = new ConstraintsUtils(measured);
         result.add(new Pair(key, value));
         itemIndex++;
         offset += span;
      }

      return result;
   }
}
