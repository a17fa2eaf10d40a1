/*
 * Interpolates floats through the wrapped FloatEvaluator and snaps any result below 0.1 to 0. For
 * example, 0.05 becomes 0 while 0.1 stays 0.1; evaluator must be set before the first evaluate.
 */
package unnamed;

import android.animation.FloatEvaluator;
import android.animation.TypeEvaluator;

public final class ThresholdEvaluator implements TypeEvaluator {
    public FloatEvaluator evaluator;

    @Override
    public final Object evaluate(float fraction, Object startValue, Object endValue) {
        float result = evaluator.evaluate((float)fraction, ((Float)startValue), ((Float)endValue));
        return result < 0.1F ? 0.0F : result;
    }
}
