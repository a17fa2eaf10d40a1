/*
 * Singleton composable body that draws MyHealthScreen with its three leading arguments left at
 * their defaults. It skips when the composer reports nothing changed.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MyHealthComposable extends Lambda implements Function2 {

    public static final MyHealthComposable INSTANCE = new MyHealthComposable(2);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This is the reverse form of the usual skip test: the screen is drawn unless the masked
        // bits equal 2 and skipping is allowed. The value 7 marks the three null arguments as
        // defaulted.
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            HealthUiComponentsKt.MyHealthScreen(null, null, null, composer, 0, 7);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public MyHealthComposable(int arity) {
        super(arity);
    }
}
