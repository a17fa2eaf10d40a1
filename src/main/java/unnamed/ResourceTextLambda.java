/*
 * A composable lambda with no parameters of its own, invoked with a composer and changed flags. It
 * draws one string resource as a navigation bar title, styled by the local patient text styles and
 * coloured by the local colours' content colour. The single shared INSTANCE is the one to use.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.res.StringResources_androidKt;

public final class ResourceTextLambda extends Lambda implements Function2 {
  public ResourceTextLambda(int arity) {
    super(arity);
  }

  public static final ResourceTextLambda INSTANCE = new ResourceTextLambda(2);

  @Override
  public final Object invoke(Object $composer, Object $changed) {
    Composer $composer1 = (Composer) $composer;
    // When the changed flags mark nothing as changed and the composer may skip, the whole group is
    // skipped and no text is drawn.
    if ((((Number) $changed).intValue() & 0xb) == 2 && $composer1.getSkipping()) {
      $composer1.skipToGroupEnd();
    } else {
      String text = StringResources_androidKt.stringResource(2131952671, $composer1, 0);
      $composer1.startReplaceableGroup(-794304100);
      // Reads the text styles from their composition local inside their own replaceable group.
      PatientTextStyles styles = (PatientTextStyles) $composer1.consume(PatientTextStylesLocalsKt.getLocalPatientTextStyles());
      $composer1.endReplaceableGroup();
      TextStyle style = styles.getNavBarTitle();
      $composer1.startReplaceableGroup(1911301531);
      AppColors colors = (AppColors) $composer1.consume(ColorKey.LOCAL_COLORS);
      $composer1.endReplaceableGroup();
      // The final two arguments are the changed and default masks passed on to the text
      // composable.
      TextComposables.text(text, null, colors.getContentColor(), 0, false, 0, null, style, $composer1, 0, 122);
    }
    return Unit.INSTANCE;
  }
}
