package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressContentLambda extends Lambda implements Function2 {

    public static final ProgressContentLambda INSTANCE = new ProgressContentLambda(2);

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) != 2 || !composer.getSkipping()) {
            // Shows the shared healthContent inside the app theme unless the flags show no change and
            // skipping is allowed.
            ComposeWidget.PatientTheme(null, false, (Function2) ContentHolder.healthContent, composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public ProgressContentLambda(int arity) {
        super(arity);
    }
}
