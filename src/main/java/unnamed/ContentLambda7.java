package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda7 extends LambdaBase implements Function2 {

    public final InjectableFragment holder;

    public ContentLambda7(InjectableFragment injectableFragment) {
        super(2);
        this.holder = injectableFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        tK composer = (tK) obj;
        // Mask 11 here. The body is skipped only when those bits equal 2 and composer.h() is true.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.h()) {
            // Reads holder.g on every pass, so each run uses its current value.
            PatientVaccinationsScreenKt.Code((Qk1) this.holder.g.getValue(), null, null, composer, 0, 6);
        } else {
            composer.n();
        }
        return Unit.INSTANCE;
    }
}
