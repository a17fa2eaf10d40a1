/*
 * Wraps a Unit-returning Function0 as a Kotlin lambda; invoke runs the block and returns
 * Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeUnitBlock extends Lambda implements Function0 {

  public final Function0<Unit> block;

  public InvokeUnitBlock(Function0<Unit> block) {
    super(0);
    this.block = block;
  }

  @Override
  public Object invoke() {
    block.invoke();
    return Unit.INSTANCE;
  }
}
