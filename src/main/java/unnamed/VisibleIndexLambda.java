/*
 * Chooses one end of the word at index and returns the host's getOffsetFor for it. Before
 * choosing, both ends are pulled onto the line given by the lazily computed indexState. If one end
 * equals target, the other end is used. Otherwise the choice depends on whether the selection is
 * reversed, whether its anchor type is CROSSED, and where index falls relative to the word.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class VisibleIndexLambda extends Lambda implements Function0 {
   public final TextLayoutHost host;
   public final int index;
   public final int target;
   public final SelectionInfo range;
   public final Lazy<Integer> indexState;

   public VisibleIndexLambda(TextLayoutHost host, int index, int target, SelectionInfoImpl range, Lazy indexState) {
      super(0);
      this.host = host;
      this.index = index;
      this.target = target;
      this.range = range;
      this.indexState = indexState;
   }

   @Override
   public final Object invoke() {
      int lineIndex = ((Number)this.indexState.getValue()).intValue();
      boolean reversed = this.range.isReversed();
      boolean crossed = this.range.getAnchorType() == AnchorType.CROSSED;
      // The boundary is a packed long, with the start in the high 32 bits and the end in the low
      // 32 bits.
      long boundary = this.host.layout.getWordBoundary(this.index);
      int start = (int)(boundary >> 32);
      TextLayoutResult layout = this.host.layout;
      MultiParagraph paragraph = layout.multiParagraph;
      // Pull both ends of the word onto the requested line.
      if (layout.getLineStart(start) != lineIndex) {
         int lineCount = paragraph.lineCount;
         // A line index past the last line is clamped to the last line, here and for the end
         // below.
         if (lineIndex >= lineCount) {
            start = layout.getLineStartOffset(lineCount - 1);
         } else {
            start = layout.getLineStartOffset(lineIndex);
         }
      }

      int end = (int)(boundary & 0xFFFFFFFFL);
      if (layout.getLineStart(end) != lineIndex) {
         int lineCount = paragraph.lineCount;
         if (lineIndex >= lineCount) {
            end = layout.getLineEnd(lineCount - 1, false);
         } else {
            end = layout.getLineEnd(lineIndex, false);
         }
      }

      int targetOffset = this.target;
      // Example: for a word spanning 10 to 15 with target 10, the offset for 15 is returned.
      if (start == targetOffset) {
         return this.host.getOffsetFor(end);
      } else if (end == targetOffset) {
         return this.host.getOffsetFor(start);
      } else {
         boolean useEnd;
         // When exactly one of reversed and crossed holds, the end is used only if index is past
         // it. Otherwise the end is used whenever index is at or after start.
         if (reversed ^ crossed) {
            useEnd = this.index > end;
         } else {
            useEnd = this.index >= start;
         }

         return this.host.getOffsetFor(useEnd ? end : start);
      }
   }
}
