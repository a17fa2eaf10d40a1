/*
 * Two-argument Compose callback that redraws a SectionHeader with the stored text. invoke ignores
 * the incoming changed value and passes the stored flags, with the lowest bit set, through
 * updateChangedFlags.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RenderLambda extends Lambda implements Function2 {
  public final String text;
  public final int flags;

  public RenderLambda(String text, int value) {
    super(2);
    this.text = text;
    this.flags = value;
  }

  public final Object invoke(Object composerArg, Object changedArg) {
    Composer composer = (Composer) composerArg;
    ((Number) changedArg).intValue();
    int resolved = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
    VaccineScheduleComposables.SectionHeader(text, composer, resolved);
    return Unit.INSTANCE;
  }
}
