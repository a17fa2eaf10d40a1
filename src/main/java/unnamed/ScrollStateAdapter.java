/*
 * Answers ConversationStateSource queries by reading page index, page offset and layout info from
 * a MapProperties object on every call, with no caching. Position values are the page index times
 * 500 plus the page offset. Scrolling to a page runs a ScrollToPageBlock through the dispatcher of
 * those properties.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import androidx.compose.foundation.gestures.Orientation;

public final class ScrollStateAdapter implements ConversationStateSource {
   public final MapProperties properties;

   public ScrollStateAdapter(MapProperties properties) {
      this.properties = properties;
   }

   @Override
   @NotNull
   public final ScrollTimeline getTimeline() {
      return new ScrollTimeline(-1, -1);
   }

   @Override
   public final Object awaitFrame(int page, @NotNull Continuation<? super Unit> continuation) {
      MapProperties properties = this.properties;
      ScrollToPageBlock block = new ScrollToPageBlock(properties, page, 0, null);
      Object result = properties.runOnDispatcher(RunPriority.Default, block, continuation);
      // Follows the Kotlin suspend convention. The suspension marker is returned as is so the
      // caller suspends, and any other result becomes Unit.
      return result == SuspendMarker.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   @Override
   public final int getOffset() {
      MapProperties properties = this.properties;
      return properties.getLayoutInfo().getStartPadding() + properties.getLayoutInfo().getLength();
   }

   @Override
   public final float getProgress() {
      MapProperties properties = this.properties;
      // Example: page 2 with offset 40 gives 1040. The multiply and add are done in int, and only
      // then converted to float.
      return (float)(properties.getPageIndex() * 500 + properties.getPageOffset());
   }

   @Override
   public final int getIndex() {
      MapProperties properties = this.properties;
      long visibleRange;
      // The visible range is a packed long. A vertical orientation takes its low 32 bits, and any
      // other orientation takes its high 32 bits.
      if (properties.getLayoutInfo().getOrientation() == Orientation.Vertical) {
         visibleRange = properties.getLayoutInfo().getVisibleRange();
         return (int)(visibleRange & 4294967295L);
      } else {
         visibleRange = properties.getLayoutInfo().getVisibleRange();
         return (int)(visibleRange >> 32);
      }
   }

   @Override
   public final float getSpeed() {
      MapProperties properties = this.properties;
      int pageIndex = properties.getPageIndex();
      int pageOffset = properties.getPageOffset();
      // Gives the same value as getProgress, plus 100 when isReversed is true. So page 2 with
      // offset 40 gives 1140 when reversed.
      return properties.isReversed() ? (float)(pageIndex * 500 + pageOffset) + (float)100 : (float)(pageIndex * 500 + pageOffset);
   }
}
