/*
 * A shared two-argument composable body that renders ComposeWidget.PatientTheme with the health
 * screen composable as its content.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda extends Lambda implements Function2 {

    public static final ButtonLambda INSTANCE = new ButtonLambda(2);

    public ButtonLambda(int arity) {
        super(arity);
    }

    /**
     * Unless flags & 11 equal 2 and composer.getSkipping() is true, shows TutorialIcon and passes it
     * healthScreenLambda.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Passes null and false as the first two arguments and healthScreenLambda, taken from
            // ToolbarLambdas, as the content; 384 and 3 go through unchanged as the trailing int
            // arguments.
            ComposeWidget.PatientTheme(
                null, false, (Function2) ToolbarLambdas.healthScreenLambda,
                composer, 384, 3
            );
        }
        return Unit.INSTANCE;
    }
}
