package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda extends LambdaBase implements Function2 {

    public static final ButtonLambda INSTANCE = new ButtonLambda(2);

    public ButtonLambda(int arity) {
        super(arity);
    }

    /**
     * Unless flags & 11 equal 2 and composer.h() is true, shows TutorialIcon and passes it
     * healthScreenLambda.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        tK composer = (tK) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.h()) {
            composer.n();
        } else {
            HealthApp_androidKt.TutorialIcon(
                null, false, ToolbarLambdas.healthScreenLambda,
                composer, 384, 3
            );
        }
        return Unit.INSTANCE;
    }
}
