/*
 * Shared composable lambda that takes a composer and change flags and draws the filled close icon,
 * tinted with the app colours' content colour.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconLambda extends Lambda implements Function2 {
  public CloseIconLambda(int arity) {
    super(arity);
  }

  public static final CloseIconLambda INSTANCE = new CloseIconLambda(2);

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    Composer $composer1 = (Composer) $composer;
    // When the masked flags equal 2, no argument changed; if the composer is also skipping, the
    // earlier output is kept and nothing is drawn again.
    if ((((Number) $changed).intValue() & 0xb) == 2 && $composer1.getSkipping()) {
      $composer1.skipToGroupEnd();
    } else {
      // The icon is tinted with the current scheme's content colour, which is read inside its own
      // group.
      ImageVector c = CloseKt.getClose(Icons.Filled.INSTANCE);
      $composer1.startReplaceableGroup(1911301531);
      AppColors colors = (AppColors) $composer1.consume(ColorKey.LOCAL_COLORS);
      $composer1.endReplaceableGroup();
      MaterialIcons.icon(c, null, null, colors.getContentColor(), $composer1, 48, 4);
    }
    return Unit.INSTANCE;
  }
}
