/*
 * Animation step callback that passes the current value, and the velocity converted back through
 * FLOAT_TO_VECTOR's backward function, to a two-argument action.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ValueUpdateLambda extends Lambda implements Function1 {
    public final Function2<Object, Object, Unit> $action;
    public final ValueConverter<Object, Object> converter;

    public ValueUpdateLambda(final Function2 $action) {
        BidirectionalConverter floatToVector = ElevationDefault.FLOAT_TO_VECTOR;
        this.$action = $action;
        this.converter = floatToVector;
        super(1);

    }

    @Override
    public final Object invoke(final Object p) {
        final AnimationStepScope p2 = (AnimationStepScope) p;
        final Object value = p2.valueState.getValue();
        // The velocity is taken as a vector, so the backward conversion turns it into the value
        // type before the action receives it.
        final Object invoke = converter.getBackward().invoke(p2.velocityVector);
        Function2<Object, Object, Unit> $action = this.$action;
        $action.invoke(value, invoke);
        return Unit.INSTANCE;
    }
}
