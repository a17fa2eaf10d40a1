/*
 * Wraps a FailureHandler receiver as a Kotlin Function1 reference to its invoke(Throwable) method,
 * forwarding each argument and returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerAdapter extends FunctionReferenceBase implements Function1 {
	public ErrorHandlerAdapter(final Object receiver) {
		super(1, receiver, FailureHandler.class, "invoke",
				"invoke(Ljava/lang/Throwable;)V", 0);
	}

	@Override
	public final Object invoke(final Object p1) {
		((FailureHandler) this.receiver).invoke((Throwable) p1);
		return Unit.INSTANCE;
	}
}
