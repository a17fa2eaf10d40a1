/*
 * A coroutine body that calls b on the held mP0 with the stored index and scroll offset. create
 * builds a fresh instance that carries the same three values and the new completion; the value
 * argument is not kept. invoke chains create and invokeSuspend, and casts the incoming value to
 * kG1 first, so a value of another type fails there.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Suspend lambda that scrolls {@link mP0} to the given item and offset.
 */
@EV(c = "androidx.compose.foundation.lazy.LazyListState$scrollToItem$2", f = "LazyListState.kt", l = {}, m = "invokeSuspend")
public final class ScrollToItemContinuation extends aW1 implements Function2 {
    public final mP0 this$0;
    public final int $index;
    public final int $scrollOffset;

  public ScrollToItemContinuation(mP0 this$0, int index, int scrollOffset,
      vO<? super ScrollToItemContinuation> completion) {
    super(2, (vO) completion);
      this.this$0 = this$0;
      this.$index = index;
      this.$scrollOffset = scrollOffset;
  }

  @Override
  @NotNull
  public final vO<Unit> create(Object value, @NotNull vO<?> completion) {
    final vO<?> continuation = completion;
    // Each run works on a new object, so the fields of this instance never change.
    ScrollToItemContinuation lambda = new ScrollToItemContinuation(this.this$0, this.$index, this.$scrollOffset, (vO) continuation);
    return (vO<Unit>) ((vO<?>) lambda);
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    return ((ScrollToItemContinuation) (Object) this.create((kG1) value, (vO) completion)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(@NotNull Object $result) {
      Object space = XP.COROUTINE_SUSPENDED;
      OA1.V($result);
      // The call runs inline with no suspension point in this body, so normal completion returns
      // Unit right after b returns.
      this.this$0.b(this.$index, this.$scrollOffset);
      return Unit.INSTANCE;
  }
}
