/*
 * Composable body that remembers a LoginSubmitResult built from the LoginSheet and passes it to
 * DebugLoginDialogKtKt.DebugLoginBottomDialog, skipping itself when Compose allows.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda extends Lambda implements Function2 {

  public final LoginSheet content;

  public ComposableContentLambda(LoginSheet content) {
    super(2);
    this.content = content;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    Composer composer = (Composer) p1;
    int code = ((Number) p2).intValue();
    // The body is skipped when the change flags masked with 11 equal 2 and the composer reports
    // that skipping is allowed.
    if ((code & 11) == 2 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {
      composer.startReplaceGroup(-1190493310);
      boolean b = composer.changed(this.content);
      Object value = composer.rememberedValue();
      // A new LoginSubmitResult is made only when content has changed or nothing is remembered
      // yet, so other recompositions reuse the stored one.
      if (b || value == Composer.Companion.getEmpty()) {
        value = new LoginSubmitResult(this.content);
        composer.updateRememberedValue(value);
      }

      composer.endReplaceGroup();
      DebugLoginDialogKtKt.DebugLoginBottomDialog((Function2) value, null, composer, 0, 2);
    }

    return Unit.INSTANCE;
  }
}
