/*
 * A zero-argument function whose only action is to throw; LocalLifecycleOwnerHolder uses it as the
 * default for its composition local.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DefaultLifecycleOwnerProvider extends Lambda implements Function0 {
    /**
     * It holds no state, so this one shared instance serves every use.
     */
    public static final DefaultLifecycleOwnerProvider INSTANCE = new DefaultLifecycleOwnerProvider(0);

  public DefaultLifecycleOwnerProvider(int arity) {
    super(arity);
  }

  @Override
  public final Object invoke() {
      String msg = "CompositionLocal LocalLifecycleOwner not present";
      throw new IllegalStateException(msg.toString());
  }
}
