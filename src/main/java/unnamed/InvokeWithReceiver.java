/*
 * Binds a callback to one CategoryItem so it can be run as a no-argument lambda; invoke passes the
 * stored item to the callback and returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class InvokeWithReceiver extends Lambda implements Function0 {

  public final Function1<DisplayItem, Unit> callback;
  public final DisplayItem argument;

  public InvokeWithReceiver(Function1 callback, DisplayItem.CategoryItem argument) {
    super(0);
    this.callback = callback;
    this.argument = argument;
  }

  @Override
  public Object invoke() {
    callback.invoke(argument);
    return Unit.INSTANCE;
  }
}
