/*
 * Lets a Kotlin Function1 act as a Java DoubleUnaryOperator by boxing the operand, calling the
 * function and unboxing the numeric result.
 */
package unnamed;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class DoubleFunctionAdapter implements DoubleUnaryOperator {
	public final Function1 function;

	public DoubleFunctionAdapter(final Function1 function) {
		this.function = function;
	}

	@Override
	public final double applyAsDouble(final double operand) {
		// Any Number subtype is accepted as the result.
		return ((Number) function.invoke(operand)).doubleValue();
	}
}
