package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda extends LambdaBase implements Function2 {

    public static final TextLambda INSTANCE = new TextLambda(2);

    public TextLambda(int arity) {
        super(arity);
    }

    /**
     * When flags & 11 equal 2 and composer.h() is true, only composer.n() runs and nothing is
     * drawn.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        tK composer = (tK) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.h()) {
            composer.n();
        } else {
            // Draws the default icon, labelled by a string resource and tinted with colors.accent
            // from LocalAppColors.
            VectorIcon icon = IconDefaults.defaultIcon();
            String label = StringResources.stringResource(2131951679, composer);
            composer.A(1911301531);
            AppColors colors = (AppColors) composer.v(ColorKey.LocalAppColors);
            composer.r();
            kB0.Code(icon, label, null, colors.getAccent(), composer, 0, 4);
        }
        return Unit.INSTANCE;
    }
}
