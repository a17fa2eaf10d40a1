/*
 * Stateless singleton lambda of one argument: it casts its receiver to TypedSetter, passes it to
 * PropertyKeys.set with the value 1, and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ButtonSemantics extends Lambda implements Function1 {
  public static final ButtonSemantics INSTANCE = new ButtonSemantics(1);

  public ButtonSemantics(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke(Object receiver) {
    PropertyKeys.set(
        (TypedSetter) receiver,
        1);
    return kotlin.Unit.INSTANCE;
  }
}
