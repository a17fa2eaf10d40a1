package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Updates the "rum" feature context from a copy of the current context and stores the event's attributes. */
public final class RumSetup extends Lambda implements Function0
{
  public final SdkCore core;
  public final RumEvent.ConfigData extras;

  @Override public final Object invoke()
  {
    SdkCore core = this.core;

    // Built from the core's current context; every other argument is null, zero or NONE.
    RumData runtime = RumData.create(core.getContext(), null, false, null, null, null, null, null, null,
        SdkCore.LogsData.NONE, null, null, 0L, 0L, 32135);
    RumFeatureListener listener = new RumFeatureListener(core, runtime);
    // The listener is registered under "rum" before the extra values are stored.
    core.featureRegistry.register("rum", listener);

    // The event's extra values are added to the core's attributes.
    core.attributes.putAll(this.extras.values);

    return Unit.INSTANCE;
  }

  public RumSetup(SdkCore core, RumEvent.ConfigData extras)
  {
    super(0);
    this.core = core;
    this.extras = extras;
  }
}
