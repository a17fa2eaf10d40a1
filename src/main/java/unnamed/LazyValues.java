/*
 * One Function0 class backs four shared instances, each choosing its result by index in invoke:
 * three return fixed messages and one builds a SecureRandom.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import java.security.SecureRandom;

import kotlin.jvm.functions.Function0;

public final class LazyValues extends Lambda implements Function0 {
  public static final LazyValues versionNameError = new LazyValues(0, 0);

  public static final LazyValues alreadyRegisteredError = new LazyValues(0, 1);

  public static final LazyValues secureRandomFactory = new LazyValues(0, 2);
  public static final LazyValues mapperNullError = new LazyValues(0, 3);

  public final int index;

  public LazyValues(int arity, int index) {
    super(arity);
    this.index = index;
  }

  @Override
  public final Object invoke() {
    // Index 2 creates a new SecureRandom on every call; any index other than 0 to 2 falls through
    // to the default message.
    switch (index) {
      case 0: return "Unable to read your application's version name";
      case 1: return "A RumMonitor has already been registered for this SDK instance";
      case 2: return new SecureRandom();
      default: return "RumEventMapper: the return from the ErrorEvent mapper was null for a crash. Dropping crashes in from the event mapper is not supported. The original event object will be used instead.";
    }
  }
}
