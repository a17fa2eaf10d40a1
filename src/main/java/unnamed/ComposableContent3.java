/*
 * A two-argument function object that takes a composer and a changed-flags integer, and either
 * calls composer.n() or passes the stored content with aI.V_3 on to iB0.Code.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableContent3 extends Lambda implements Function2 {
    public final Function0<Unit> content;

  public ComposableContent3(Function0<Unit> function0) {
    super(2);
    this.content = function0;
  }

  @Override
  public final Object invoke(Object value, Object changed) {
    tK composer = (tK) value;
    // The mask 11 keeps bits 0, 1 and 3. For example, 6 & 11 gives 2, so composer.h() decides the
    // path, while 3 & 11 gives 3, which always reaches the content call.
    if ((((Number) changed).intValue() & 11) == 2 && composer.h()) {
      composer.n();
    } else {
      tH innerContent = aI.V_3;
      iB0.Code(this.content, null, false, null, innerContent, composer, 24576, 14);
    }
    return Unit.INSTANCE;
  }
}
